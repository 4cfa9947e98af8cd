package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.obrilix.android.network.Resource
import api.requests.ApiDataSource

/**
 * Holds one LiveData per wishlist operation; each starts with no value until a request writes it.
 */
class WishListViewModel2(val repository: ApiDataSource): ViewModel() {

    val items: MutableLiveData<Resource<*>?> = MutableLiveData()
    val details: MutableLiveData<Resource<*>?> = MutableLiveData()
    val addResult: MutableLiveData<Resource<*>?> = MutableLiveData()
    val removeResult: MutableLiveData<Resource<*>?> = MutableLiveData()
    val purchaseResult: MutableLiveData<Resource<*>?> = MutableLiveData()
    /**
     * iapResult is written by wishListPurchaseCoroutine; purchaseResult is separate.
     */
    val iapResult: MutableLiveData<Resource<*>?> = MutableLiveData()
}
