// Stand-in for recyclerview's shrunk R.dimen.
package f.t;

public class b {
  public static final int item_touch_helper_swipe_escape_velocity = androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_velocity;
  public static final int item_touch_helper_swipe_escape_max_velocity = androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_max_velocity;
}
