// Stand-in for the search view library, which no registry serves.
package com.miguelcatalan.materialsearchview;

/**
 * In this stub the view is itself the text field, and showing or closing only toggles visibility;
 * the library's MaterialSearchView is a FrameLayout that wraps its own text field.
 */
public class MaterialSearchView extends android.widget.AutoCompleteTextView {
  OnQueryTextListener listener;
  boolean submitOnClick;
  public MaterialSearchView(android.content.Context context, android.util.AttributeSet attrs) {
    super(context, attrs);
    setVisibility(GONE);
    setSingleLine();
    setEms(12);
    setOnEditorActionListener((v, action, event) -> submit());
    setOnItemClickListener((parent, view, position, id) -> { if (submitOnClick) submit(); });
  }
  boolean submit() {
    if (listener == null || !listener.onQueryTextSubmit(getText().toString())) closeSearch();
    return true;
  }
  protected void onTextChanged(CharSequence text, int start, int before, int after) {
    super.onTextChanged(text, start, before, after);
    if (listener != null) listener.onQueryTextChange(text.toString());
  }
  public void setSubmitOnClick(boolean submit) { submitOnClick = submit; }
  public void setSuggestions(String[] suggestions) {
    setAdapter(new android.widget.ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, suggestions));
  }
  public void setOnQueryTextListener(OnQueryTextListener l) { listener = l; }
  public boolean isSearchOpen() { return getVisibility() == VISIBLE; }
  public void showSearch() { setVisibility(VISIBLE); }
  public void closeSearch() {
    setText(null);
    setVisibility(GONE);
  }
  public interface OnQueryTextListener {
    boolean onQueryTextSubmit(String query);
    boolean onQueryTextChange(String newText);
  }
}
