/*
 * Passes a drag move between two adapter positions to VideosFragment.onItemMoved, always for the
 * one SortVideosAdapter bound at construction.
 */
package app.addon.core.ui.video;

import com.drarenor.addonmod.ui.video.SortVideosAdapter;

public class AdapterDragHandler {
  private final SortVideosAdapter adapter;

  public AdapterDragHandler(SortVideosAdapter adapter) { this.adapter = adapter; }

  public void move(int from, int to) {
    com.drarenor.addonmod.ui.video.VideosFragment.onItemMoved(adapter, from, to);
  }
}
