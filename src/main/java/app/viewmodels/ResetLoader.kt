/*
 * Runs ResetCall with the view model's repository and puts its result in resultLiveData.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import requests.ResetCall
import util.execute

fun PagingViewModel.reset() {
    viewModelScope.launch {
        resultLiveData.value = execute(ResetCall(repository))
    }
}
