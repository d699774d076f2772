// Stand-in for ItemTouchHelper.
package f.t.e;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This stub drags only vertically and calls onMove whenever the dragged row's centre lies over
 * another row; the library's ItemTouchHelper also swipes, scrolls while dragging and picks targets
 * through Callback.chooseDropTarget.
 */
public class o extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
  public final d m;
  public RecyclerView r_2;
  public final java.util.List<f_2> p = new java.util.ArrayList<>();
  public View x;
  public int y = -1;
  public e_2 A;
  public androidx.core.view.GestureDetectorCompat z;
  public float f_3, g, h, i;
  public int q;
  android.view.VelocityTracker velocityTracker;
  RecyclerView.ViewHolder selected;
  float downY, top;
  public final RecyclerView.OnItemTouchListener B = new RecyclerView.SimpleOnItemTouchListener() {
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
      if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
      if (selected != null) onTouchEvent(rv, e);
      return selected != null;
    }
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
      if (selected == null || e.getActionMasked() != MotionEvent.ACTION_MOVE) {
        c(null, ItemTouchHelper.ACTION_STATE_IDLE);
        b();
        return;
      }
      i = e.getY() - downY;
      rv.invalidate();
      float center = top + i + selected.itemView.getHeight() / 2f;
      for (int n = 0; n < rv.getChildCount() && !rv.isLayoutRequested(); n++) {
        View child = rv.getChildAt(n);
        if (child != selected.itemView && center >= child.getTop() && center < child.getBottom()) m.onMove(rv, selected, rv.getChildViewHolder(child));
      }
    }
  };
  public o(d callback) { m = callback; }
  public void a() {
    b();
    velocityTracker = android.view.VelocityTracker.obtain();
  }
  public void b() {
    if (velocityTracker != null) velocityTracker.recycle();
    velocityTracker = null;
  }
  public void c(RecyclerView.ViewHolder holder, int state) {
    if (selected != null) p.add(new f_2(selected));
    selected = state == ItemTouchHelper.ACTION_STATE_DRAG ? holder : null;
    if (selected != null) {
      top = selected.itemView.getTop();
      m.onSelectedChanged(selected, state);
    }
  }
  public void onDraw(android.graphics.Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    if (selected != null) selected.itemView.setTranslationY(top + i - selected.itemView.getTop());
  }
  public void onChildViewAttachedToWindow(View view) {
  }
  /**
   * Empty in this stub; the library ends the selection or recover animation of a detached row and
   * calls clearView for it.
   */
  public void onChildViewDetachedFromWindow(View view) {
  }
  public abstract static class d {
    public abstract boolean d(RecyclerView rv, RecyclerView.ViewHolder holder);
    public abstract void a(RecyclerView rv, RecyclerView.ViewHolder holder);
    public abstract void onMove(RecyclerView rv, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target);
    public abstract void onSelectedChanged(RecyclerView.ViewHolder holder, int state);
  }
  public class e_2 extends android.view.GestureDetector.SimpleOnGestureListener { public boolean b = true; }
  public class f_2 extends android.animation.AnimatorListenerAdapter {
    public final RecyclerView.ViewHolder e;
    f_2(RecyclerView.ViewHolder holder) {
      e = holder;
      android.animation.Animator animator = android.animation.ObjectAnimator.ofFloat(holder.itemView, View.TRANSLATION_Y, 0);
      animator.addListener(this);
      animator.start();
    }
    public void onAnimationEnd(android.animation.Animator animator) {
      p.remove(this);
      m.a(r_2, e);
    }
  }
}
