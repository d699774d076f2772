/*
 * Singleton that sends a dragged row's highlight, and its removal, to VideosFragment's static
 * helpers, so DragCallback needs no fragment reference.
 */
package app.addon.core.ui.video;

import androidx.recyclerview.widget.RecyclerView;

import com.drarenor.addonmod.ui.video.VideosFragment;

public enum DragStateSource {
  INSTANCE;

  public void highlight(RecyclerView.ViewHolder holder) { VideosFragment.highlightViewHolder(holder); }

  public void clear(RecyclerView.ViewHolder holder) { VideosFragment.clearViewHolderHighlight(holder); }
}
