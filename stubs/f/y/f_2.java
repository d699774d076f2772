// Stand-in for view-model factory getter.
package f.y;

import androidx.lifecycle.ViewModelProvider;

public class f_2 {
  public static ViewModelProvider.Factory b(android.content.Context context) {
    return new ViewModelProvider.AndroidViewModelFactory((android.app.Application) context.getApplicationContext());
  }
}
