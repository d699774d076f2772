// Stand-in for the image library's shrunk entry.
package d.d.a;

import app.addon.core.AppComponent;

public class c {
  public static AppComponent a(androidx.fragment.app.Fragment fragment) { return new AppComponent(com.bumptech.glide.Glide.with(fragment)); }
}
