/*
 * Filters a list of option entries as the user types in a SearchView and pushes the matches into a
 * list adapter, making the list visible first.
 */
package app.ui;

import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import base.ItemListAdapter;
import app.obrilix.android.network.models.checkoutFields.MultipleOptionData;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class FilterQueryListener implements SearchView.OnQueryTextListener {
    public final RecyclerView recycler;
    public final ArrayList items;
    public final ItemListAdapter callback;

    public FilterQueryListener(RecyclerView recyclerView, ArrayList arrayList, ItemListAdapter itemListAdapter) {
        this.recycler = recyclerView;
        this.items = arrayList;
        this.callback = itemListAdapter;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        this.recycler.setVisibility(View.VISIBLE);
        ArrayList filteredList = new ArrayList<>();
        // Keep the options whose name contains the query
        for (Object element : this.items) {
            // Matching is case-sensitive. A null query becomes the empty string, which every name
            // contains, so the full list is shown.
            if (StringsKt.contains(((MultipleOptionData) element).getName(), str == null ? "" : str, false)) {
                filteredList.add(element);
            }
        }
        this.callback.setDataSet(filteredList);
        // Returning false marks the change as not handled, so the SearchView's own behavior still
        // applies.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        return false;
    }
}
