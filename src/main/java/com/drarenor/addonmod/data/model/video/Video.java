/*
 * Reads the bundled videos.json, a JSON array of rows, into Video objects grouped by category
 * title in file order. Index 0 of each row is the category, followed by title, url, thumbnail,
 * date and views.
 */
package com.drarenor.addonmod.data.model.video;

import org.json.JSONArray;

import java.util.List;
import java.util.Map;

public class Video implements app.addon.core.ui.video.SortableItem {
  public final String title, url, thumbnail, date;
  public final long views;

  /**
   * The opt getters give "" or 0 for a missing field instead of throwing, unlike getString(0) in
   * read.
   */
  private Video(JSONArray row) {
    title = row.optString(1);
    url = row.optString(2);
    thumbnail = row.optString(3);
    date = row.optString(4);
    views = row.optLong(5);
  }

  public static Map<VideoCategory, List<Video>> read(android.content.Context context) throws Exception {
    // The \A delimiter makes next() return the whole stream as one token.
    JSONArray items = new JSONArray(new java.util.Scanner(context.getAssets().open("videos.json")).useDelimiter("\\A").next());
    // LinkedHashMap keeps categories in order of first appearance, and VideoViewModel's category
    // list uses that order.
    Map<VideoCategory, List<Video>> videos = new java.util.LinkedHashMap<>();
    for (int i = 0; i < items.length(); i++) {
      JSONArray row = items.getJSONArray(i);
      videos.computeIfAbsent(new VideoCategory(row.getString(0)), c -> new java.util.ArrayList<>()).add(new Video(row));
    }
    return videos;
  }

  public String getTitle() { return title; }

  public String getDate() { return date; }

  public long getViews() { return views; }
}
