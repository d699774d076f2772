// Stand-in for GestureDetectorCompat.
package f.i.l;

public class c extends android.view.GestureDetector {
  public c(android.content.Context context, OnGestureListener listener) { super(context, listener); }
}
