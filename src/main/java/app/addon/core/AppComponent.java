/*
 * Loads images bundled in the app's assets into views through an injected Glide request manager.
 */
package app.addon.core;

import com.bumptech.glide.RequestManager;

public class AppComponent {
  private final RequestManager glide;

  public AppComponent(RequestManager glide) { this.glide = glide; }

  /**
   * The asset name must be a path relative to the assets folder.
   */
  public void loadThumbnail(String asset, android.widget.ImageView view) { glide.load("file:///android_asset/" + asset).into(view); }
}
