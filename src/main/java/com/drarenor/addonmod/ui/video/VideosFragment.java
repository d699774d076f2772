/*
 * Shows a vertical list of videos filtered by category chips, driven by a VideoViewModel.
 * onViewCreated binds the views, builds the list adapter and subscribes to categories, list state
 * and loaded events; render and showCategories then redraw the screen from those updates.
 * showSortDialog opens a dialog with a draggable list where the user reorders sort options, and it
 * hands any new order to the view model. onHiddenChanged connects the activity's shared search
 * view and sort action while the fragment is visible and disconnects them when it is hidden.
 */
package com.drarenor.addonmod.ui.video;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drarenor.addonmod.data.model.video.VideoCategory;
import com.drarenor.addonmod.ui.MainActivity;
import com.drarenor.addonmod.ui.video.search_video.SearchVideoActivity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.addon.core.AppComponent;
import app.addon.core.ui.video.AdapterDragHandler;
import app.addon.core.ui.video.DragCallback;
import app.addon.core.ui.video.DragDefaults;
import app.addon.core.ui.video.DragStateSource;
import app.addon.core.ui.video.SortableItem;
import app.addon.core.ui.video.VideoListState;
import app.addon.core.ui.video.VideoScrollListener;
import app.addon.core.ui.video.VideoViewModel;

import f.t.e.o;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class VideosFragment extends Fragment implements VideoAdapter.ClickListener {

    /**
     * Returned by ButterKnife.bind in onViewCreated; unbind in onDestroyView sets the bound view
     * fields below to null.
     */
    public Unbinder unbinder;

    @BindView(com.minecraftpe.mcpe.addons.mods.R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * This binding takes its id from the material library's R, unlike the other bindings, which
     * use the app's R.
     */
    @BindView(R.id.chip_group)
    public ChipGroup chipGroup;
    @BindView(com.minecraftpe.mcpe.addons.mods.R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(com.minecraftpe.mcpe.addons.mods.R.id.fab)
    public FloatingActionButton fab;
    @BindView(com.minecraftpe.mcpe.addons.mods.R.id.empty_layout)
    public View emptyLayout;

    public VideoViewModel viewModel;

    public VideoAdapter adapter;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Non-null only while the fragment is shown; it is registered with observeForever, so
     * onHiddenChanged must remove it by hand.
     */
    public Observer<List<String>> suggestionsObserver;
    /**
     * Replaced by each showSortDialog call and read by the drag-start callback of the dialog's
     * adapter; null until the first dialog opens.
     */
    public o itemTouchHelper = null;

    /**
     * Paints a SortVideosAdapter row in the dark primary color and leaves other holder types
     * untouched; always returns null.
     */
    public static Void highlightViewHolder(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof SortVideosAdapter.VH) {
            SortVideosAdapter.VH holder = (SortVideosAdapter.VH) viewHolder;
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), com.minecraftpe.mcpe.addons.mods.R.color.colorPrimaryDark));
        }
        return null;
    }

    /**
     * Reverses highlightViewHolder by making a SortVideosAdapter row transparent again; always
     * returns null.
     */
    public static Void clearViewHolderHighlight(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof SortVideosAdapter.VH) {
            SortVideosAdapter.VH holder = (SortVideosAdapter.VH) viewHolder;
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        return null;
    }

    /**
     * Moves one entry in the adapter's backing list and notifies the adapter so the row animates.
     * Example: items A,B,C with from 0 and to 2 removes A to leave B,C, then inserts it at index 2
     * to give B,C,A.
     */
    public static Void onItemMoved(SortVideosAdapter adapter, Integer from, Integer to) {
        // The int cast selects List.remove by index, which returns the removed element; a boxed
        // Integer would resolve to remove(Object) instead.
        Pair<Integer, SortableItem.Option> prev = adapter.items.remove((int) from);
        adapter.items.add(to, prev);
        adapter.notifyItemMoved(from, to);
        Log.d("DRAG_DROP", from + " ... "  + to);
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.minecraftpe.mcpe.addons.mods.R.layout.fragment_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because every view field used below stays null until it
        // returns.
        unbinder = ButterKnife.bind(this, view);

        adapter = new VideoAdapter(new AppComponent(Glide.with(this)), this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new VideoScrollListener(this));

        fab.setOnClickListener(v -> recyclerView.scrollToPosition(0));

        // Scoped to this fragment, so the same VideoViewModel survives view re-creation for as
        // long as the fragment lives.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(VideoViewModel.class);

        // These observers follow the view lifecycle and stop when the view is destroyed, so they
        // do not run after the views are unbound.
        viewModel.getCategories().observe(getViewLifecycleOwner(), this::showCategories);
        viewModel.getListState().observe(getViewLifecycleOwner(), this::render);

        // This subscription is not lifecycle-bound; its disposable is cleared in onDestroyView
        // before the views are unbound.
        disposables.add(viewModel.getLoadedEvents().subscribe(ignored -> progressBar.setVisibility(View.INVISIBLE)));
    }

    public final void render(VideoListState state) {
        // A null state is ignored, and the current list and indicators stay as they are.
        if (state == null) return;

        Log.d(">>>", "" + state.items.size() + " ... " +  state.scrollToTop);
        // The scroll runs from the callback given to submitList, after the new items are handed
        // over, rather than right away.
        adapter.submitList(state.items, () -> {
            if (state.scrollToTop) recyclerView.scrollToPosition(0);
        });

        progressBar.setVisibility(state.loading ? View.VISIBLE : View.INVISIBLE);

        // The empty layout appears only when loading is false and the list is empty; while loading
        // it stays hidden even if there are no items.
        if (state.loading)  emptyLayout.setVisibility(View.INVISIBLE);
        else emptyLayout.setVisibility(state.items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    public final void showSortDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        View dialogLayout = layoutInflater.inflate(com.minecraftpe.mcpe.addons.mods.R.layout.alert_sort_videos, null);
        // This local recyclerView belongs to the dialog and shadows the fragment's list field.
        RecyclerView recyclerView = dialogLayout.findViewById(com.minecraftpe.mcpe.addons.mods.R.id.recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // Kept as the baseline that the OK handler compares the edited order against.
        List<Pair<Integer, SortableItem.Option>> data = viewModel.getSortItems();
        // The callback runs when a row asks to start dragging and reads itemTouchHelper at that
        // moment, so it sees the instance assigned a few lines below.
        SortVideosAdapter adapter = new SortVideosAdapter(data, holder -> {
            // start dragging the given holder through the touch helper
            o touchHelper = itemTouchHelper;
            String message;
            // If the check on m fails, or the holder's view is not a child of r_2, no drag starts
            // and the matching message is logged instead.
            if (!touchHelper.m.d(touchHelper.r_2, holder)) {
                message = "Start drag has been called but dragging is not enabled";
            } else {
                if (holder.itemView.getParent() == touchHelper.r_2) {
                    touchHelper.a();
                    touchHelper.i = 0.0F;
                    touchHelper.h = 0.0F;
                    touchHelper.c(holder, ItemTouchHelper.ACTION_STATE_DRAG);
                    return null;
                }
                message = "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.";
            }
            Log.e("ItemTouchHelper", message);
            return null;
        });

        recyclerView.setAdapter(adapter);
        // Each dialog gets a new helper built around its own adapter's drag handler, which
        // replaces the field's earlier value.
        itemTouchHelper = new o(new DragCallback(new AdapterDragHandler(adapter), DragStateSource.INSTANCE, DragDefaults.INSTANCE));

        // attach the touch helper to the dialog's list, detaching it from any previous one
        o helper = itemTouchHelper;
        RecyclerView attached = helper.r_2;
        // Nothing is done when r_2 already points at this list; otherwise the listeners and state
        // tied to the previous list are removed first.
        if (attached != recyclerView) {
            if (attached != null) {
                attached.removeItemDecoration(helper);
                helper.r_2.removeOnItemTouchListener(helper.B);
                helper.r_2.removeOnChildAttachStateChangeListener(helper);
                for (int i = helper.p.size() - 1; i >= 0; i--) {
                    o.f_2 animation = helper.p.get(0);
                    helper.m.a(helper.r_2, animation.e);
                }
                helper.p.clear();
                helper.x = null;
                helper.y = -1;
                helper.b();
                o.e_2 gestureListener = helper.A;
                if (gestureListener != null) {
                    gestureListener.b = false;
                    helper.A = null;
                }
                if (helper.z != null) {
                    helper.z = null;
                }
            }
            // Attaching reads the swipe escape velocities and touch slop from the new list's
            // resources and context. It then registers the helper as decoration, touch listener
            // and child-attach listener, and builds a new gesture detector.
            helper.r_2 = recyclerView;
            Resources resources = recyclerView.getResources();
            helper.f_3 = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
            helper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
            helper.q = ViewConfiguration.get(helper.r_2.getContext()).getScaledTouchSlop();
            helper.r_2.addItemDecoration(helper);
            helper.r_2.addOnItemTouchListener(helper.B);
            helper.r_2.addOnChildAttachStateChangeListener(helper);
            helper.A = helper.new e_2();
            helper.z = new GestureDetectorCompat(helper.r_2.getContext(), helper.A);
        }

        new MaterialAlertDialogBuilder(requireContext(), com.minecraftpe.mcpe.addons.mods.R.style.AlertDialogTheme)
                .setTitle("Sort")
                .setView(dialogLayout)
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();

                    // adapter here is the dialog's local SortVideosAdapter, which holds the order
                    // after any drags.
                    List<Pair<Integer, SortableItem.Option>> newData = adapter.getItems();

                    Log.d("DRAG_DROP", newData.stream().map(item -> requireContext().getString(item.first) + ": " + item.second).collect(Collectors.joining(", ")));
                    // The sort is applied and the progress bar shown only when the order differs
                    // from the list the dialog opened with; OK on an unchanged order just closes
                    // the dialog.
                    if (!data.equals(newData)) {
                        progressBar.setVisibility(View.VISIBLE);
                        viewModel.applySort(newData);
                    }
                })
                .show();
    }

    public final void showCategories(List<VideoCategory> categories) {
        Log.d("@@@", "" + categories);

        // A null list is ignored and keeps the existing chips.
        if (categories == null) return;

        // Chips are rebuilt from scratch on each update, so repeated calls never duplicate them.
        chipGroup.removeAllViews();
        for (VideoCategory category : categories) {
            Chip chip = new Chip(requireContext());
            chip.setText(category.getTitle());
            chip.setChipBackgroundColor(requireContext().getResources().getColorStateList(com.minecraftpe.mcpe.addons.mods.R.color.chip_bg_dark));
            chip.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            chip.setCheckable(true);
            chip.setTextColor(requireContext().getResources().getColorStateList(com.minecraftpe.mcpe.addons.mods.R.color.text_chip_bg_dark));
            chip.setCheckedIcon(null);
            chip.setTypeface(ResourcesCompat.getFont(requireContext(), com.minecraftpe.mcpe.addons.mods.R.font.pixellari));
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            chip.setOnClickListener(view -> viewModel.selectCategory(category));

            // Checks the chip whose category equals the view model's current selection, so the
            // choice survives a rebuild.
            chip.setChecked(Objects.equals(category, viewModel.getSelectedCategory().getValue()));
            chipGroup.addView(chip);
        }

        VideoCategory savedCategory = viewModel.getSelectedCategory().getValue();

        // When nothing is saved and no chip is checked, the first category is checked and
        // selected; an empty list selects nothing. Example: categories X,Y with no selection
        // checks X's chip and calls selectCategory(X).
        if (savedCategory == null && chipGroup.getCheckedChipId() == View.NO_ID) {
            if (!categories.isEmpty()) {
                savedCategory = categories.get(0);

                View view = chipGroup.getChildAt(0);
                if (view instanceof Chip) {
                    ((Chip) view).setChecked(true);
                    viewModel.selectCategory(savedCategory);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions are cleared before unbinding, so a late loaded event cannot reach a
        // progressBar field that unbind has set to null.
        disposables.clear();
        // Detaching the adapter drops the list's link to it before the view goes away.
        recyclerView.setAdapter(null);
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The cast requires the host to be MainActivity; any other host throws ClassCastException.
        MainActivity mainActivity = (MainActivity) requireActivity();
        MaterialSearchView materialSearchView = mainActivity.getSearchView();

        materialSearchView.setSubmitOnClick(true);

        if (hidden) {
            // The forever observer must be removed here by hand, because no lifecycle removes it.
            if (suggestionsObserver != null) {
                viewModel.getSuggestions().removeObserver(suggestionsObserver);
                suggestionsObserver = null;
                Log.d("###", "Hide");
            }
            // The suggestions are replaced with a single empty string and the query listener is
            // removed, so the shared search view no longer calls into this fragment.
            materialSearchView.setSuggestions(new String[]{""});
            materialSearchView.setOnQueryTextListener(null);

            if (materialSearchView.isSearchOpen()) {
                materialSearchView.closeSearch();
            }

            // Clearing the sort action keeps the activity from opening this fragment's dialog
            // while the fragment is hidden.
            mainActivity.setSortAction(null);
        } else {
            Log.d("###", "Show");
            // A new observer is created on each show and removed on the next hide.
            suggestionsObserver = strings -> {
                materialSearchView.setSuggestions(strings.toArray(new String[0]));
            };
            viewModel.getSuggestions().observeForever(suggestionsObserver);

            materialSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // The query is saved first, then SearchVideoActivity opens with it; returning
                    // true marks the submit as handled.
                    viewModel.addSearchQuery(query);
                    SearchVideoActivity.start(requireContext(), query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing is reported as handled without any action; suggestions come only from
                    // the view model observer.
                    return true;
                }
            });

            mainActivity.setSortAction(this::showSortDialog);
        }
    }
}
