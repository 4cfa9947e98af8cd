/*
 * Checks a coupon for storeApp via CheckCouponCall and writes the result into value.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.CheckCouponCall
import util.execute

fun SingleValueViewModel.check(storeApp: String) {
    viewModelScope.launch {
        value.value = execute(CheckCouponCall(repository, storeApp))
    }
}
