// Stand-in for ListAdapter.
package f.t.e;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class w<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
  public final a<T> a_4;
  public w(DiffUtil.ItemCallback<T> callback) { a_4 = new a<>(this, callback); }
  public int getItemCount() { return a_4.getCurrentList().size(); }
  public static class a<T> extends androidx.recyclerview.widget.AsyncListDiffer<T> {
    a(RecyclerView.Adapter adapter, DiffUtil.ItemCallback<T> callback) { super(adapter, callback); }
    public void b(java.util.List<T> list, Runnable committed) { submitList(list, committed); }
  }
}
