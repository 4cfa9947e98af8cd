/*
 * Runs an InitDataRequest against url and stores the Resource it yields, success or failure, in
 * the owner's summary LiveData.
 */
package app.viewmodels

import base.BaseRepository
import api.requests.InitDataRequest

class LoadIntoLiveDataCoroutine(private val owner: ShopViewModel, private val url: String) {
    suspend fun run() {
        val live = owner.summary
        val result = BaseRepository.safeApiCall { InitDataRequest(owner.repository, url)() }
        live.value = result
    }
}
