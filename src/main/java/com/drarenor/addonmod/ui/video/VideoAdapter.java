/*
 * Shows videos as title and thumbnail rows through ListAdapter, which diffs each submitted list.
 * Tapping a row passes the view and its video to a ClickListener, whose default opens the video's
 * url with an ACTION_VIEW intent. Thumbnails go through AppComponent, so they load from assets.
 */
package com.drarenor.addonmod.ui.video;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drarenor.addonmod.data.model.video.Video;
import com.minecraftpe.mcpe.addons.mods.R;

import app.addon.core.AppComponent;

public class VideoAdapter extends androidx.recyclerview.widget.ListAdapter<Video, RecyclerView.ViewHolder> {
  private final AppComponent appComponent;
  private final ClickListener listener;

  public VideoAdapter(AppComponent appComponent, ClickListener listener) {
    super(new androidx.recyclerview.widget.DiffUtil.ItemCallback<Video>() {
      // Rows match only when they hold the same object, and contents always count as equal, so
      // after a new list is submitted, a Video instance that stays in the list is never rebound.
      public boolean areItemsTheSame(Video a, Video b) { return a == b; }

      public boolean areContentsTheSame(Video a, Video b) { return true; }
    });
    this.appComponent = appComponent;
    this.listener = listener;
  }

  public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
    // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; views are
    // found by id on each bind.
    return new RecyclerView.ViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false)) {
    };
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Video video = getItem(position);
    ((android.widget.TextView) holder.itemView.findViewById(R.id.title)).setText(video.title);
    appComponent.loadThumbnail(video.thumbnail, holder.itemView.findViewById(R.id.thumbnail));
    // The listener is set again on every bind, so a recycled row reports the video bound to it
    // now.
    holder.itemView.setOnClickListener(view -> listener.onVideoClick(view, video));
  }

  public interface ClickListener {
    /**
     * Being a default method, it lets callers pass an empty anonymous ClickListener, as
     * SearchVideoActivity does.
     */
    default void onVideoClick(android.view.View view, Video video) {
      view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(video.url)));
    }
  }
}
