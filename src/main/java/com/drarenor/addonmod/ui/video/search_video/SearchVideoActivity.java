/*
 * Finds videos in every category whose title contains the query, ignoring case, and uses the query
 * as the screen title. It reads videos.json again, on the main thread inside onCreate, and shows
 * either the result list or a no-videos message.
 */
package com.drarenor.addonmod.ui.video.search_video;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarenor.addonmod.data.model.video.Video;
import com.drarenor.addonmod.ui.video.VideoAdapter;

import java.util.List;

public class SearchVideoActivity extends androidx.appcompat.app.AppCompatActivity {
  /**
   * The query travels in the "query" extra, and onCreate needs it non-null because it calls
   * toLowerCase on it.
   */
  public static void start(android.content.Context context, String query) {
    context.startActivity(new android.content.Intent(context, SearchVideoActivity.class).putExtra("query", query));
  }

  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String query = getIntent().getStringExtra("query");
    setTitle(query);
    // Both sides are lowercased, so "map" matches "Parkour Map"; an empty query matches every
    // title.
    String lowerQuery = query.toLowerCase();
    List<Video> found = new java.util.ArrayList<>();
    try {
      for (List<Video> videos : Video.read(this).values()) {
        for (Video video : videos) if (video.title.toLowerCase().contains(lowerQuery)) found.add(video);
      }
    } catch (Exception e) { throw new RuntimeException(e); }
    TextView message = new TextView(this);
    message.setText(com.minecraftpe.mcpe.addons.mods.R.string.no_videos);
    RecyclerView list = new RecyclerView(this);
    list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
    VideoAdapter adapter = new VideoAdapter(new app.addon.core.AppComponent(com.bumptech.glide.Glide.with(this)), new VideoAdapter.ClickListener() {
    });
    adapter.submitList(found);
    list.setAdapter(adapter);
    // Only one of the two views becomes the content, although the adapter is attached either way.
    setContentView(found.isEmpty() ? message : list);
  }
}
