package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.SubmitReviewCall
import util.execute

/**
 * The query and params (as form strings) go to SubmitReviewCall; the result replaces whatever reviewResponse held
 * before.
 */
fun PagedSearchViewModel.load(query: String, params: HashMap<String, *>) {
    viewModelScope.launch {
        reviewResponse.value = execute(SubmitReviewCall(
            repository,
            query,
            HashMap(params.mapValues { it.value.toString() })
        ))
    }
}
