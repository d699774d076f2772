// Stand-in for lifecycle Observer.
package f.p;

import androidx.lifecycle.Observer;

public interface u<T> extends Observer<T> {
}
