// Stand-in for core Pair.
package f.i.k;

import java.util.Objects;

public class b<F, S> {
  public final F a_4;
  public final S b;
  public b(F first, S second) {
    a_4 = first;
    b = second;
  }
  public boolean equals(Object o) {
    return o instanceof b && Objects.equals(a_4, ((b<?, ?>) o).a_4) && Objects.equals(b, ((b<?, ?>) o).b);
  }
  public int hashCode() { return Objects.hash(a_4, b); }
}
