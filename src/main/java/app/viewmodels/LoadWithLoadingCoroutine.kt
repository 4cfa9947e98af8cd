/*
 * Runs forgotPasswordRequest with country and countryCode, which CountryViewModel fills with url
 * and email, and publishes the result in loadingLiveData.
 */
package app.viewmodels

import api.requests.forgotPasswordRequest
import app.obrilix.android.utils.StorageUtils
import kotlinx.coroutines.CoroutineScope

internal class LoadWithLoadingCoroutine(
    private val viewModel: CountryViewModel,
    private val country: String,
    private val countryCode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadingLiveData.value =
            StorageUtils.execute(call = { forgotPasswordRequest(viewModel.repository, country, countryCode) })
        // Resetting to null means an observer that attaches later gets null, not a stale result.
        viewModel.loadingLiveData.value = null
    }

}
