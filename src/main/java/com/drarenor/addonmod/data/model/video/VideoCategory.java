/*
 * Category key whose equality and hash depend only on the title, so rows with the same title
 * string share one map entry in Video.read.
 */
package com.drarenor.addonmod.data.model.video;

public class VideoCategory {
  private final String title;

  public VideoCategory(String title) { this.title = title; }

  public String getTitle() { return title; }

  public boolean equals(Object o) {
    return o instanceof VideoCategory && title.equals(((VideoCategory) o).title);
  }

  public int hashCode() { return title.hashCode(); }
}
