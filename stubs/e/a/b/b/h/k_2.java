// Stand-in for ResourcesCompat.
package e.a.b.b.h;

import androidx.core.content.res.ResourcesCompat;

public class k_2 {
  public static android.graphics.Typeface a(android.content.Context context, int id) { return ResourcesCompat.getFont(context, id); }
}
