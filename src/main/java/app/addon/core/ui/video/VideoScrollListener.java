/*
 * Shows the fragment's floating button once the first visible row is past position 0, and hides it
 * at the top, checking on every scroll callback.
 */
package app.addon.core.ui.video;

import androidx.recyclerview.widget.RecyclerView;

import com.drarenor.addonmod.ui.video.VideosFragment;

public class VideoScrollListener extends RecyclerView.OnScrollListener {
  private final VideosFragment fragment;

  public VideoScrollListener(VideosFragment fragment) { this.fragment = fragment; }

  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // The cast needs a LinearLayoutManager; an empty list gives -1, which also hides the button.
    if (((androidx.recyclerview.widget.LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0) fragment.fab.show();
    else fragment.fab.hide();
  }
}
