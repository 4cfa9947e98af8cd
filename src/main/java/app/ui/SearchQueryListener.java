/*
 * Filters a fixed option list as the user types in a SearchView. Each text change makes the
 * RecyclerView visible and gives the adapter a new list of the options whose name contains the
 * query.
 */
package app.ui;

import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import base.ItemListAdapter;
import app.obrilix.android.network.models.checkoutFields.MultipleOptionData;

import java.util.ArrayList;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
  public final RecyclerView recyclerView;
  public final ArrayList options;
  public final ItemListAdapter adapter;

  public SearchQueryListener(RecyclerView recyclerView, ArrayList arrayList, ItemListAdapter itemListAdapter) {
    this.recyclerView = recyclerView;
    this.options = arrayList;
    this.adapter = itemListAdapter;
  }

  @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
  public final boolean onQueryTextChange(String query) {
    // Made visible on every change, including when the query is cleared.
    this.recyclerView.setVisibility(View.VISIBLE);
    ArrayList allOptions = this.options;
    ItemListAdapter itemListAdapter = this.adapter;
    ArrayList filtered = new ArrayList();
    int i = 0;
    while (true) {
      if (i >= allOptions.size()) {
        itemListAdapter.setDataSet(filtered);
        // Returning false leaves the SearchView's default handling in place.
        return false;
      }
      // Case-sensitive substring match, since ignoreCase is false: "Red" matches "Red Large" but
      // not "red small". A null query is treated as empty, and an empty query matches every name,
      // so the full list is shown.
      if (kotlin.text.StringsKt.contains(((MultipleOptionData) allOptions.get(i)).getName(), query == null ? "" : query, false)) {
        filtered.add(allOptions.get(i));
      }
      i++;
    }
  }

  @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
  public final boolean onQueryTextSubmit(String query) {
    // Submitting does no extra filtering; the list already reflects the last text change.
    return false;
  }
}
