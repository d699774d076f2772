/*
 * Holds one state that the view model posts for the video list: its rows, whether a load is still
 * running, and whether the list should jump back to the top.
 */
package app.addon.core.ui.video;

import com.drarenor.addonmod.data.model.video.Video;

import java.util.List;

public class VideoListState {
  public final List<Video> items;
  public final boolean loading;
  public final boolean scrollToTop;

  public VideoListState(List<Video> items, boolean loading, boolean scrollToTop) {
    this.items = items;
    this.loading = loading;
    this.scrollToTop = scrollToTop;
  }
}
