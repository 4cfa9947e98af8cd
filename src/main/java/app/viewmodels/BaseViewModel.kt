package app.viewmodels

import androidx.lifecycle.ViewModel

/** Base of the view models whose results are published as a LoadState. */
open class BaseViewModel : ViewModel() {

    sealed class LoadState<out T> {
        object Loading : LoadState<Nothing>()
        data class Success<out T>(val data: T) : LoadState<T>()
        data class Error(val message: String?) : LoadState<Nothing>()
    }
}
