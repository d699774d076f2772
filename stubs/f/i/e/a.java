// Stand-in for ContextCompat.
package f.i.e;

import androidx.core.content.ContextCompat;

public class a {
  public static int a(android.content.Context context, int id) { return ContextCompat.getColor(context, id); }
}
