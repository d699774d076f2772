// Stand-in for ViewModelProvider.
package f.p;

import androidx.lifecycle.ViewModelProvider;

public class e0 extends ViewModelProvider {
  public e0(androidx.lifecycle.ViewModelStoreOwner owner, Factory factory) { super(owner, factory); }
  public <T extends androidx.lifecycle.ViewModel> T a(Class<T> type) { return get(type); }
}
