// Stand-in for ItemTouchHelper.
package f.t.e;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
  android.view.VelocityTracker t;
  RecyclerView.ViewHolder s;
  float k, top;
  public final RecyclerView.OnItemTouchListener B = new RecyclerView.SimpleOnItemTouchListener() {
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
      if (e.getActionMasked() == MotionEvent.ACTION_DOWN) k = e.getY();
      if (s != null) onTouchEvent(rv, e);
      return s != null;
    }
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
      if (s == null || e.getActionMasked() != MotionEvent.ACTION_MOVE) {
        c(null, 0);
        b();
        return;
      }
      i = e.getY() - k;
      rv.invalidate();
      float center = top + i + s.itemView.getHeight() / 2f;
      for (int n = 0; n < rv.getChildCount() && !rv.isLayoutRequested(); n++) {
        View child = rv.getChildAt(n);
        if (child != s.itemView && center >= child.getTop() && center < child.getBottom()) m.b(rv, s, rv.getChildViewHolder(child));
      }
    }
  };
  public o(d callback) { m = callback; }
  public void a() {
    b();
    t = android.view.VelocityTracker.obtain();
  }
  public void b() {
    if (t != null) t.recycle();
    t = null;
  }
  public void c(RecyclerView.ViewHolder holder, int state) {
    if (s != null) p.add(new f_2(s));
    s = state == 2 ? holder : null;
    if (s != null) {
      top = s.itemView.getTop();
      m.c(s, state);
    }
  }
  public void onDraw(android.graphics.Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    if (s != null) s.itemView.setTranslationY(top + i - s.itemView.getTop());
  }
  public void onChildViewAttachedToWindow(View view) {
  }
  public void onChildViewDetachedFromWindow(View view) {
  }
  public abstract static class d {
    public abstract boolean d(RecyclerView rv, RecyclerView.ViewHolder holder);
    public abstract void a(RecyclerView rv, RecyclerView.ViewHolder holder);
    public abstract void b(RecyclerView rv, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target);
    public abstract void c(RecyclerView.ViewHolder holder, int state);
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
