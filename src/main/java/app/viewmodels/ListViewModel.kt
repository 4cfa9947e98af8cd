/*
 * Holds the menu repository and two LiveData slots for LoadMenuCall results.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.requests.MenuRepository

class ListViewModel(val repository: MenuRepository) : ViewModel() {
    val items = MutableLiveData<Any?>()
    /**
     * Receives the isPrimary = false result.
     */
    val errors = MutableLiveData<Any?>()
}
