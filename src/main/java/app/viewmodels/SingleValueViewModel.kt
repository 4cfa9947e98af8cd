/*
 * Holds the coupon repository and the single LiveData that check fills.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.requests.CouponApiHolder

class SingleValueViewModel(val repository: CouponApiHolder) : ViewModel() {
    val value = MutableLiveData<Any?>()
}
