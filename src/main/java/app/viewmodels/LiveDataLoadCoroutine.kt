/*
 * Fetches the default data from url and puts the result, success or failure, into the owner's cart
 * LiveData.
 */
package app.viewmodels

import base.BaseRepository
import api.requests.getDefaultDataCoroutine

class LiveDataLoadCoroutine(private val owner: ShopViewModel, private val url: String) {
    suspend fun run() {
        val live = owner.cart
        val result = BaseRepository.safeApiCall { owner.repository.getDefaultDataCoroutine(url) }
        live.value = result
    }
}
