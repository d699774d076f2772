// Stand-in for MutableLiveData.
package f.p;

import androidx.lifecycle.MutableLiveData;

public class t<T> extends MutableLiveData<T> {
  public void a(androidx.lifecycle.LifecycleOwner owner, u<T> observer) { observe(owner, observer); }
  public void a(u<T> observer) { observeForever(observer); }
  public void b(u<T> observer) { removeObserver(observer); }
  public T a() { return getValue(); }
}
