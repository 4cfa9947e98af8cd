/*
 * Each method builds a request from the injected PageRepository and hands it to runRequest.
 * fetchReviews and postReview put the outcome into a private MutableLiveData, which observers read
 * only through a LiveData getter. submitReview launches its own coroutine in viewModelScope. The
 * two suspend methods set LiveData.value directly, so callers must run them on the main thread.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.CustomWebviewRequest
import api.requests.PageDetailsRequest
import api.requests.PageRepository
import api.requests.PostDetailsRequest
import kotlinx.coroutines.launch
import java.util.HashMap

class ReviewViewModel(private val repository: PageRepository) : ViewModel() {

    /**
     * Written by fetchReviews; observers read it through getWebData.
     */
    private val webData = MutableLiveData<Any?>()
    private val _reviews = MutableLiveData<Any?>()

    fun getReviews(): LiveData<Any?> {
        return _reviews
    }

    fun getWebData(): LiveData<Any?> {
        return webData
    }

    fun submitReview(productId: String, postParams: String, title: String) {
        viewModelScope.launch {
            val requestDetails = PageDetailsRequest(repository, productId, postParams, title)
            // The result is not kept, so a submit leaves both getReviews and getWebData unchanged.
            runRequest(requestDetails)
        }
    }

    suspend fun fetchReviews(postParams: String) {

        val requestData = CustomWebviewRequest(repository, postParams)

        this.webData.value = runRequest(requestData)
    }

    suspend fun postReview(action: String, postParams: HashMap<String, Any?>) {

        val requestDetails = PostDetailsRequest(repository, action, postParams)

        _reviews.value = runRequest(requestDetails)
    }

}
