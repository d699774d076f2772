/*
 * Declares the fields a list item can be sorted by. Option pairs each sort choice with a string
 * resource label and a comparator over those fields.
 */
package app.addon.core.ui.video;

import com.minecraftpe.mcpe.addons.mods.R;

import java.util.Comparator;

public interface SortableItem {
  String getTitle();

  String getDate();

  long getViews();

  enum Option {
    /**
     * DATE and VIEWS sort in descending order. DATE compares the date strings as text, not as
     * parsed dates.
     */
    DATE(R.string.sort_date, Comparator.comparing(SortableItem::getDate).reversed()),
    VIEWS(R.string.sort_views, Comparator.comparingLong(SortableItem::getViews).reversed()),
    TITLE(R.string.sort_title, Comparator.comparing(SortableItem::getTitle));

    public final int label;
    public final Comparator<SortableItem> comparator;

    Option(int label, Comparator<SortableItem> comparator) {
      this.label = label;
      this.comparator = comparator;
    }
  }
}
