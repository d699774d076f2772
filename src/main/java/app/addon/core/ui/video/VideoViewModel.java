package app.addon.core.ui.video;

import com.drarenor.addonmod.data.model.video.Video;
import com.drarenor.addonmod.data.model.video.VideoCategory;

import app.addon.core.ui.video.SortableItem.Option;

import f.i.k.b;
import f.p.t;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class VideoViewModel extends androidx.lifecycle.AndroidViewModel {
  final t<List<VideoCategory>> categories = new t<>();
  final t<VideoCategory> selectedCategory = new t<>();
  final t<VideoListState> listState = new t<>();
  final t<List<String>> suggestions = new t<>();
  final PublishSubject<List<Video>> loadedEvents = PublishSubject.create();
  private java.util.Map<VideoCategory, List<Video>> videos;
  private List<b<Integer, Option>> sortItems = new ArrayList<>();

  public VideoViewModel(android.app.Application application) {
    super(application);
    for (Option option : Option.values()) sortItems.add(new b<>(option.label, option));
    suggestions.setValue(java.util.Arrays.asList(android.text.TextUtils.split(preferences().getString("queries", ""), "\n")));
    background(Single.fromCallable(() -> Video.read(application))).subscribe(loaded -> {
      videos = loaded;
      categories.setValue(new ArrayList<>(loaded.keySet()));
    });
  }

  private static <T> Single<T> background(Single<T> work) {
    return work.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  private android.content.SharedPreferences preferences() { return getApplication().getSharedPreferences("search", 0); }

  public t<List<VideoCategory>> getCategories() { return categories; }

  public t<VideoCategory> getSelectedCategory() { return selectedCategory; }

  public t<VideoListState> getListState() { return listState; }

  public PublishSubject<List<Video>> getLoadedEvents() { return loadedEvents; }

  public t<List<String>> getSuggestions() { return suggestions; }

  public void selectCategory(VideoCategory category) {
    selectedCategory.setValue(category);
    listState.setValue(new VideoListState(new ArrayList<>(), true, false));
    applySort(sortItems);
  }

  public List<b<Integer, Option>> getSortItems() { return sortItems; }

  public void applySort(List<b<Integer, Option>> items) {
    java.util.Comparator<SortableItem> order = (x, y) -> 0;
    for (b<Integer, Option> item : sortItems = items) order = order.thenComparing(item.b.comparator);
    background(io.reactivex.Observable.fromIterable(videos.get(selectedCategory.getValue())).sorted(order::compare).toList()).subscribe(sorted -> {
      listState.setValue(new VideoListState(sorted, false, true));
      loadedEvents.onNext(sorted);
    });
  }

  public void addSearchQuery(String query) {
    List<String> queries = new ArrayList<>(suggestions.getValue());
    queries.remove(query);
    queries.add(0, query);
    preferences().edit().putString("queries", android.text.TextUtils.join("\n", queries)).apply();
    suggestions.setValue(queries);
  }
}
