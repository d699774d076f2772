// Stand-in for joinToString.
package j.l;

import java.util.StringJoiner;

public class e_2 {
  public static <T> String a(Iterable<T> items, java.util.function.Function<T, ?> transform) {
    StringJoiner joiner = new StringJoiner(", ");
    for (T item : items) joiner.add(String.valueOf(transform.apply(item)));
    return joiner.toString();
  }
}
