/*
 * Holds one public, untyped LiveData, updateResult, that no method here writes.
 */
package app.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class UserViewModel extends ViewModel {

    public final MutableLiveData updateResult = new MutableLiveData();

}
