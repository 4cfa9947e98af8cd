/*
 * Sends the profile edit to url with token and params, and puts the resulting Resource, success or
 * failure, into the owner's shippingLiveData.
 */
package app.viewmodels

import api.requests.editUserProfileCoroutine
import base.BaseRepository

class ShippingLoadCoroutine(private val owner: ShippingViewModel, private val url: String, private val token: String, private val params: HashMap<String, Any>) {
    suspend fun run() {
        val live = owner.shippingLiveData
        val result = BaseRepository.safeApiCall { owner.repository.editUserProfileCoroutine(url, token, params) }
        live.value = result
    }
}
