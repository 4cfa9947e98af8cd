/*
 * Watches a text field. Once it holds any text, it turns billing off on the owning fragment, feeds
 * the option list and the typed text to its CountryStatesViewModel, pushes the resulting list to
 * LiveData and reports the text to a callback. The before-change and on-change hooks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.viewmodels.CountryStatesViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SearchTextWatcher implements TextWatcher {
    public SearchTextWatcher(CheckoutFieldEditorFragment ownerFrag, List items, Function1 onChange) {
        this.items = items;
        owner = ownerFrag;
        this.onChanged = onChange;
    }

    public final List items;
    public final CheckoutFieldEditorFragment owner;
    public final Function1 onChanged;

    @Override
    public void afterTextChanged(Editable editable) {
        // Null or empty input changes nothing: no billing change, lookup or callback.
        String data = "";
        if (editable != null) {
            data = editable.toString();
        }
        if (data.length() > 0) {
            owner.setBillingEnabled(false);
            CountryStatesViewModel viewModel = (CountryStatesViewModel) owner.getViewModel();

            viewModel.setCountryData(new Pair(items, data));


            ArrayList statesList = (ArrayList) viewModel.getStatesForCountry().getFirst();
            // A null first element skips the LiveData update, but the callback still runs.
            if (statesList != null) {
                viewModel.getStatesLiveData().setValue(statesList);
            }
            onChanged.invoke(data);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
    }

    @Override
    public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
    }
}
