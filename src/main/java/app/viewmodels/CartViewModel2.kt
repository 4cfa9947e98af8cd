/*
 * Holds the repository and LiveData for cart screens; verifyCartBlock writes its safeApiCall
 * result into cartResult.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.requests.MainRepository
import app.obrilix.android.network.Resource

class CartViewModel2(val repository: MainRepository) : ViewModel() {

    val loading = MutableLiveData<Any?>()

    val cartResult = MutableLiveData<Resource<*>>()

    val errors = MutableLiveData<Any>()
}
