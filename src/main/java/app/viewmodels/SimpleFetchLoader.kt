/*
 * Fetches rewards and points with the given headers string and stores the result in rewards.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.RewardsAndPointsCall
import util.execute

fun RewardsViewModel.getSettings(headers: String) {
    viewModelScope.launch {
        rewards.value = execute(RewardsAndPointsCall(repository, headers))
    }
}
