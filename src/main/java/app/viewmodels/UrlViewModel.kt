package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ShopRepository
import api.requests.categoryFetchLambda
import app.obrilix.android.network.models.productCategory.Children
import app.obrilix.android.utililty.ChildrenListTypeToken
import com.google.gson.Gson
import kotlinx.coroutines.launch

class UrlViewModel(val repository: ShopRepository) : ViewModel() {

    /** The category tree as the screen reads it: a list of Children. */
    val result = MutableLiveData<Any?>()

    fun loadUrl(url: String) {
        // viewModelScope runs on the main thread, so setting value directly is allowed; the call
        // is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val gson = Gson()
            result.value = gson.fromJson<ArrayList<Children>>(gson.toJson(repository.categoryFetchLambda(url)()), ChildrenListTypeToken().type)
        }
    }
}
