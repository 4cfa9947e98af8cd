/*
 * Holds the rewards repository; getSettings fills rewards and discountEffective fills discount.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.requests.RewardsApiHolder

class RewardsViewModel(val repository: RewardsApiHolder) : ViewModel() {
    val rewards = MutableLiveData<Any?>()
    val discount = MutableLiveData<Any?>()
}
