/*
 * Singleton holding drag settings; canDrag is fixed to true and DragCallback returns it for every
 * holder.
 */
package app.addon.core.ui.video;

public enum DragDefaults {
  INSTANCE;

  public final boolean canDrag = true;
}
