/*
 * Shows the sort options as plain text rows labelled by their string resources. It keeps its own
 * copy of the option list, so reordering rows does not change the list it was built from. Touching
 * a row calls the startDrag function the owner supplies.
 */
package com.drarenor.addonmod.ui.video;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import app.addon.core.ui.video.SortableItem.Option;

import java.util.List;
import java.util.function.Function;

public class SortVideosAdapter extends RecyclerView.Adapter<SortVideosAdapter.VH> {
  /**
   * Public and mutable: as AppTest checks, onItemMoved from 0 to 1 and then from 2 to 1 turns
   * [DATE, VIEWS, TITLE] into [VIEWS, TITLE, DATE].
   */
  public final List<Pair<Integer, Option>> items;
  private final Function<VH, Void> startDrag;

  public SortVideosAdapter(List<Pair<Integer, Option>> items, Function<VH, Void> startDrag) {
    this.items = new java.util.ArrayList<>(items);
    this.startDrag = startDrag;
  }

  public List<Pair<Integer, Option>> getItems() { return items; }

  public int getItemCount() { return items.size(); }

  public VH onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
    return new VH(android.view.LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
  }

  public void onBindViewHolder(VH holder, int position) {
    ((android.widget.TextView) holder.itemView).setText(items.get(position).first);
  }

  public class VH extends RecyclerView.ViewHolder {
    VH(android.view.View view) {
      super(view);
      view.setOnTouchListener((v, event) -> {
        // Returning false leaves the touch unconsumed, so the RecyclerView still receives the
        // gesture; startDrag's result is ignored.
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) startDrag.apply(this);
        return false;
      });
    }
  }
}
