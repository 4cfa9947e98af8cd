package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.CustomPageListFetch
import api.requests.PostListDataSource
import app.obrilix.android.network.Resource
import base.BaseRepository
import kotlinx.coroutines.launch

/** Blog categories and custom post lists for the category list screen. */
class CategoryViewModel(val repository: PostListDataSource) : ViewModel() {

    val categoriesResponse = MutableLiveData<Resource<*>?>()
    val customPostsResponse = MutableLiveData<Resource<*>?>()

    fun fetchByIdBlock(url: String) {
        viewModelScope.launch { app.viewmodels.fetchByIdBlock(this@CategoryViewModel, url) }
    }

    fun fetchCustomPostsBlock(url: String) {
        viewModelScope.launch {
            customPostsResponse.value = BaseRepository.safeApiCall { CustomPageListFetch(repository, url).fetch() }
        }
    }
}
