package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obrilix.android.network.models.wishlist.AddWishList
import app.ui.HomeNavigationListener
import kotlinx.coroutines.launch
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

    /** Adds the product to the wishlist at [url]; addResult gets the response after [callback]. */
    fun userWishList(url: String, wishList: AddWishList, token: String, callback: HomeNavigationListener) {
        viewModelScope.launch { wishListAddCoroutine(this@WishListViewModel2, token, wishList, url) { callback.invoke(it) } }
    }

    /** Removes the product from the wishlist at [url]; removeResult gets the response after [callback]. */
    fun getRemoveFromWishList(url: String, wishList: AddWishList, token: String, callback: HomeNavigationListener) {
        viewModelScope.launch { AddWishListConflictCoroutine(this@WishListViewModel2, url, wishList, token, callback).invoke(this) }
    }
    val purchaseResult: MutableLiveData<Resource<*>?> = MutableLiveData()
    /**
     * iapResult is written by wishListPurchaseCoroutine; purchaseResult is separate.
     */
    val iapResult: MutableLiveData<Resource<*>?> = MutableLiveData()
}
