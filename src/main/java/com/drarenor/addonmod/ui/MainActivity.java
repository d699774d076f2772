/*
 * Shows VideosFragment in the content area and puts a search view into the action bar as a custom
 * view. The menu has Search and Sort: Search reveals the search view, while Sort runs the Action a
 * fragment registered with setSortAction and does nothing until one is set.
 */
package com.drarenor.addonmod.ui;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.minecraftpe.mcpe.addons.mods.R;

import io.reactivex.functions.Action;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {
  private MaterialSearchView searchView;
  private Action sortAction;

  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSupportActionBar().setDisplayShowCustomEnabled(true);
    getSupportActionBar().setCustomView(searchView = new MaterialSearchView(getSupportActionBar().getThemedContext(), null));

    androidx.fragment.app.Fragment fragment = new com.drarenor.addonmod.ui.video.VideosFragment();
    // commitNow adds the fragment hidden right away; showing it is a separate commit, which takes
    // effect later on the main looper.
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).hide(fragment).commitNow();
    getSupportFragmentManager().beginTransaction().show(fragment).commit();
  }

  public MaterialSearchView getSearchView() { return searchView; }

  public void setSortAction(Action action) { sortAction = action; }

  public boolean onCreateOptionsMenu(android.view.Menu menu) {
    // The string resource ids also serve as the menu item ids, which onOptionsItemSelected
    // compares against.
    menu.add(0, R.string.search, 0, R.string.search);
    menu.add(0, R.string.sort, 0, R.string.sort);
    return true;
  }

  public boolean onOptionsItemSelected(android.view.MenuItem item) {
    try {
      // Any id other than search is treated as Sort.
      if (item.getItemId() == R.string.search) searchView.showSearch();
      else if (sortAction != null) sortAction.run();
    } catch (Exception e) { throw new RuntimeException(e); }
    return true;
  }
}
