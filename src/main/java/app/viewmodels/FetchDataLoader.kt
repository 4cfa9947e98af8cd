/*
 * Runs PostDetailsLoader on a copy of filters, widened to nullable values, and posts the result to
 * postDetailsResponse.
 */
package app.viewmodels

import api.requests.PostDetailsLoader
import core.BaseRepository

suspend fun PostViewModel.fetchData(baseUrl: String, filters: HashMap<String, Any>, headers: Boolean) {
    postDetailsResponse.value = BaseRepository.execute {
        PostDetailsLoader(repository, baseUrl, HashMap<String, Any?>(filters))()
    }
}
