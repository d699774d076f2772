/*
 * Loads all videos once in the constructor, off the main thread, and publishes the category keys.
 * The UI then calls selectCategory, which posts an empty loading state and sorts that category's
 * videos with the current sort priority. The sorted list goes to listState and then to
 * loadedEvents. Search queries are kept most recent first in the "search" preferences, one query
 * per line, and mirrored in suggestions.
 */
package app.addon.core.ui.video;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.drarenor.addonmod.data.model.video.Video;
import com.drarenor.addonmod.data.model.video.VideoCategory;

import app.addon.core.ui.video.SortableItem.Option;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class VideoViewModel extends androidx.lifecycle.AndroidViewModel {
  final MutableLiveData<List<VideoCategory>> categories = new MutableLiveData<>();
  final MutableLiveData<VideoCategory> selectedCategory = new MutableLiveData<>();
  final MutableLiveData<VideoListState> listState = new MutableLiveData<>();
  final MutableLiveData<List<String>> suggestions = new MutableLiveData<>();
  /**
   * A PublishSubject keeps nothing, so a subscriber only sees lists sorted after it subscribed.
   */
  final PublishSubject<List<Video>> loadedEvents = PublishSubject.create();
  private java.util.Map<VideoCategory, List<Video>> videos;
  /**
   * Sort priority, compared first entry first; it starts in Option declaration order (DATE, VIEWS,
   * TITLE), and applySort replaces it.
   */
  private List<Pair<Integer, Option>> sortItems = new ArrayList<>();

  public VideoViewModel(android.app.Application application) {
    super(application);
    for (Option option : Option.values()) sortItems.add(new Pair<>(option.label, option));
    // TextUtils.split gives an empty array for an empty string, so on first run there are no
    // suggestions rather than one blank entry; Arrays.asList gives a fixed-size list, which is why
    // addSearchQuery copies it.
    suggestions.setValue(java.util.Arrays.asList(android.text.TextUtils.split(preferences().getString("queries", ""), "\n")));
    // videos stays null until this callback runs on the main thread, so selectCategory and
    // applySort must only be called after categories has a value.
    background(Single.fromCallable(() -> Video.read(application))).subscribe(loaded -> {
      videos = loaded;
      categories.setValue(new ArrayList<>(loaded.keySet()));
    });
  }

  /**
   * Work runs on the io scheduler and results arrive on the main thread, where LiveData.setValue
   * has to be called.
   */
  private static <T> Single<T> background(Single<T> work) {
    return work.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  private android.content.SharedPreferences preferences() { return getApplication().getSharedPreferences("search", 0); }

  public MutableLiveData<List<VideoCategory>> getCategories() { return categories; }

  public MutableLiveData<VideoCategory> getSelectedCategory() { return selectedCategory; }

  public MutableLiveData<VideoListState> getListState() { return listState; }

  public PublishSubject<List<Video>> getLoadedEvents() { return loadedEvents; }

  public MutableLiveData<List<String>> getSuggestions() { return suggestions; }

  public void selectCategory(VideoCategory category) {
    selectedCategory.setValue(category);
    // An empty loading state is posted first, so the previous category's rows are cleared while
    // the sort runs.
    listState.setValue(new VideoListState(new ArrayList<>(), true, false));
    applySort(sortItems);
  }

  public List<Pair<Integer, Option>> getSortItems() { return sortItems; }

  public void applySort(List<Pair<Integer, Option>> items) {
    // Starting from a comparator that ranks everything equal lets every option be chained the same
    // way; for [VIEWS, TITLE, DATE], rows sort by views descending, ties by title, then by date
    // descending.
    java.util.Comparator<SortableItem> order = (x, y) -> 0;
    // The loop header also stores items as sortItems, so the chosen order is used again by the
    // next selectCategory.
    for (Pair<Integer, Option> item : sortItems = items) order = order.thenComparing(item.second.comparator);
    // selectedCategory must hold a key of videos, because fromIterable is given that key's list.
    background(io.reactivex.Observable.fromIterable(videos.get(selectedCategory.getValue())).sorted(order::compare).toList()).subscribe(sorted -> {
      listState.setValue(new VideoListState(sorted, false, true));
      loadedEvents.onNext(sorted);
    });
  }

  public void addSearchQuery(String query) {
    List<String> queries = new ArrayList<>(suggestions.getValue());
    // Removing before inserting at 0 keeps each query once: [a, map] plus "map" becomes [map, a]
    // and is saved as "map\na".
    queries.remove(query);
    queries.add(0, query);
    preferences().edit().putString("queries", android.text.TextUtils.join("\n", queries)).apply();
    suggestions.setValue(queries);
  }
}
