/*
 * Connects the drag callback of f.t.e.o to the sort list. A move goes to AdapterDragHandler as a
 * pair of adapter positions. Selecting a dragged row and clearing it go to DragStateSource, which
 * highlights the row and removes the highlight.
 */
package app.addon.core.ui.video;

import androidx.recyclerview.widget.RecyclerView;

public class DragCallback extends f.t.e.o.d {
  private final AdapterDragHandler handler;
  private final DragStateSource stateSource;
  private final DragDefaults defaults;

  public DragCallback(AdapterDragHandler handler, DragStateSource stateSource, DragDefaults defaults) {
    this.handler = handler;
    this.stateSource = stateSource;
    this.defaults = defaults;
  }

  /**
   * Every holder may be dragged, because DragDefaults fixes canDrag to true.
   */
  public boolean d(RecyclerView recyclerView, RecyclerView.ViewHolder holder) { return defaults.canDrag; }

  public void a(RecyclerView recyclerView, RecyclerView.ViewHolder holder) { stateSource.clear(holder); }

  public void onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
    handler.move(holder.getAdapterPosition(), target.getAdapterPosition());
  }

  /**
   * The state argument is never read, so any selection change highlights the holder.
   */
  public void onSelectedChanged(RecyclerView.ViewHolder holder, int state) { stateSource.highlight(holder); }
}
