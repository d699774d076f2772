package com.drarenor.addonmod.ui.video;

import androidx.recyclerview.widget.RecyclerView;

import app.addon.core.ui.video.SortableItem.Option;

import f.i.k.b;

import java.util.List;
import java.util.function.Function;

public class SortVideosAdapter extends RecyclerView.Adapter<SortVideosAdapter.VH> {
  public final List<b<Integer, Option>> items;
  private final Function<VH, Void> startDrag;

  public SortVideosAdapter(List<b<Integer, Option>> items, Function<VH, Void> startDrag) {
    this.items = new java.util.ArrayList<>(items);
    this.startDrag = startDrag;
  }

  public List<b<Integer, Option>> getItems() { return items; }

  public int getItemCount() { return items.size(); }

  public VH onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
    return new VH(android.view.LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
  }

  public void onBindViewHolder(VH holder, int position) {
    ((android.widget.TextView) holder.itemView).setText(items.get(position).a_4);
  }

  public class VH extends RecyclerView.ViewHolder {
    VH(android.view.View view) {
      super(view);
      view.setOnTouchListener((v, event) -> {
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) startDrag.apply(this);
        return false;
      });
    }
  }
}
