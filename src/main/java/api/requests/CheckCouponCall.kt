/*
 * Wraps one coupon check as a suspend function: each invoke sends the stored code with headers
 * from CouponApiHolder and returns a nullable list.
 */
package api.requests

import app.obrilix.android.network.models.cart.CouponModelElement

class CheckCouponCall(
    private val repository: CouponApiHolder,
    private val couponCode: String,
) : suspend () -> List<CouponModelElement>? {
    override suspend fun invoke() =
        repository.api.checkCoupon(couponCode, repository.buildHeaders())
}
