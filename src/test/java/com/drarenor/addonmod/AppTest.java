/*
 * Robolectric tests that drive MainActivity and its VideosFragment through the UI and compare
 * screens as text. text flattens a view tree into the comma-ended texts of shown TextViews and
 * marks a checked Chip with *. waitFor advances the main looper until a condition holds. Each test
 * starts once load sees the first category selected with its rows, so the expectations depend on
 * the bundled videos.json.
 */
package com.drarenor.addonmod;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drarenor.addonmod.ui.MainActivity;
import com.drarenor.addonmod.ui.video.*;
import com.drarenor.addonmod.ui.video.search_video.SearchVideoActivity;
import com.google.android.material.chip.Chip;
import com.minecraftpe.mcpe.addons.mods.R;

import app.addon.core.ui.video.*;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@org.junit.runner.RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * JUnit creates a new instance for each test, so every test gets a fresh activity and fragment.
   */
  MainActivity activity = Robolectric.setupActivity(MainActivity.class);
  VideosFragment fragment = (VideosFragment) activity.getSupportFragmentManager().getFragments().get(0);
  void waitFor(java.util.function.BooleanSupplier done) {
    // Up to 300 rounds of 50 ms of looper time, each with a 9 ms real sleep that gives background
    // scheduler threads wall-clock time; the assertion after the loop fails if the condition never
    // held.
    for (int n = 0; n < 300 && !done.getAsBoolean(); n++) {
      shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
      android.os.SystemClock.sleep(9);
    }
    assertTrue(done.getAsBoolean());
  }
  String text(View view) {
    // Chip is a TextView, so a checked chip that is shown yields for example "*Mods,"; a hidden
    // view yields nothing, whatever it contains.
    String text = view instanceof Chip && ((Chip) view).isChecked() ? "*" : "";
    if (!view.isShown()) return "";
    if (view instanceof TextView) return text + ((TextView) view).getText() + ",";
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) text += text(((ViewGroup) view).getChildAt(i));
    return text;
  }
  String screen() { return text(fragment.getView()); }
  @Before
  public void load() { waitFor(() -> screen().equals("*Mods,Maps,Cars Mod,Dragon Mod,")); }
  @Test
  public void start() { System.out.println(screen()); }
  @Test
  public void chipAndRowTaps() {
    fragment.chipGroup.getChildAt(1).performClick();
    waitFor(() -> screen().equals("Mods,*Maps,Parkour Map,"));
    fragment.recyclerView.getChildAt(0).performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW + " https://example.com/parkour", intent.getAction() + " " + intent.getData());
  }
  @Test
  public void emptyLayoutAndUnbind() {
    // Empty and not loading shows the empty layout; empty while loading hides it.
    fragment.render(new VideoListState(java.util.List.of(), false, false));
    assertTrue(fragment.emptyLayout.isShown());
    fragment.render(new VideoListState(java.util.List.of(), true, false));
    assertFalse(fragment.emptyLayout.isShown());
    activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    // Removing the fragment is expected to have unbound its views already, so a second unbind
    // throws.
    assertThrows(IllegalStateException.class, fragment.unbinder::unbind);
  }
  @Test
  public void fab() {
    // Scrolling past the first row shows the button; clicking it is expected to return to the top,
    // hide the button and bring the Cars row back into view.
    fragment.recyclerView.scrollBy(0, 999);
    waitFor(fragment.fab::isShown);
    fragment.fab.performClick();
    waitFor(() -> !fragment.fab.isShown() && screen().contains("Cars"));
  }
  void sort(int button, int... touches) {
    shadowOf(activity).clickMenuItem(R.string.sort);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ViewGroup list = dialog.findViewById(R.id.recyclerView);
    waitFor(() -> list.getChildCount() == 3);
    View row = list.getChildAt(0);
    for (int action : touches) {
      // Action 0 is ACTION_DOWN at half the first row's height, while MOVE (2) and UP (1) land at
      // 1.6 row heights, over the second row; so 0, 2, 1 drags the first option down one place.
      list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 9, row.getHeight() * (action == 0 ? 0.5f : 1.6f), 0));
      waitFor(() -> !list.isLayoutRequested());
    }
    // After a drag, the wait lasts until the rows read Views before Date.
    waitFor(() -> touches.length == 0 || text(list).startsWith("Views,Date"));
    dialog.getButton(button).performClick();
  }
  @Test
  public void sortDialog() {
    // The adapter copies the list, so these moves leave the view model's sort order untouched.
    SortVideosAdapter adapter = new SortVideosAdapter(fragment.viewModel.getSortItems(), holder -> null);
    VideosFragment.onItemMoved(adapter, 0, 1);
    VideosFragment.onItemMoved(adapter, 2, 1);
    assertEquals("[VIEWS, TITLE, DATE]", adapter.items.stream().map(item -> item.second).toList().toString());
    // Cancel discards the dragged order, so the following OK re-sorts with the old order and must
    // leave the progress bar hidden.
    sort(AlertDialog.BUTTON_NEGATIVE, 0, 2, 1);
    sort(AlertDialog.BUTTON_POSITIVE);
    assertFalse(fragment.progressBar.isShown());
    // OK after the drag applies a views-first sort, expected to end the Mods list with Dragon Mod
    // and then Guns Mod.
    sort(AlertDialog.BUTTON_POSITIVE, 0, 2, 1);
    waitFor(() -> screen().endsWith("Dragon Mod,Guns Mod,") && !fragment.progressBar.isShown());
  }
  void submit() {
    shadowOf(activity).clickMenuItem(R.string.search);
    activity.getSearchView().setText("map");
    activity.getSearchView().onEditorAction(0);
  }
  @Test
  public void search() {
    submit();
    // A new view model reads its suggestions from preferences, which proves the submitted query
    // was saved.
    assertEquals("[map]", new VideoViewModel(activity.getApplication()).getSuggestions().getValue().toString());
    assertEquals("map:Parkour Map,", searchScreen(shadowOf(activity).getNextStartedActivity()));
    // A query without matches shows the no-videos message instead of the list.
    assertEquals("zzz:No videos found,", searchScreen(new Intent().putExtra("query", "zzz")));
    shadowOf(activity).clickMenuItem(R.string.search);
    // With the fragment hidden, the search view is expected to be closed, and neither submitting a
    // search nor Sort starts an activity or opens a dialog.
    activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
    assertFalse(activity.getSearchView().isSearchOpen());
    submit();
    shadowOf(activity).clickMenuItem(R.string.sort);
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertNull(ShadowDialog.getLatestDialog());
  }
  String searchScreen(Intent intent) {
    SearchVideoActivity screen = Robolectric.buildActivity(SearchVideoActivity.class, intent).setup().get();
    // Gives the title, a colon, then the shown texts of the content view.
    return screen.getTitle() + ":" + text(screen.findViewById(android.R.id.content));
  }
}
