/*
 * Holds one cart line's product, count and base price along with the coupons applied to it, keyed
 * by coupon code. Adding a code that is already present does nothing.
 */
package app.obrilix.android.network.models.cart

import app.obrilix.android.network.models.asyncDashboard.Value

data class CouponsAppliedProduct(
    var product: Value,
    var count: Int,
    var basePrice: Double,
    var onSale: Boolean = false
) {
    /**
     * Starts at 0.0, and no method in this class updates it.
     */
    var discountedPrice: Double = 0.0
    var coupons = arrayListOf<CouponProperties>()

    fun addCoupons(coupon: String, type: String, amount: String, description: String) {
        if (coupons.filter { it.code == coupon }.isEmpty()) coupons.add(
            CouponProperties(
                coupon, type, amount, description
            )
        )
    }

    fun removeAllCoupons() {
        coupons.clear()
    }

    fun removeCoupons(coupon: String) {
        // indexOfFirst returns -1 when no coupon has this code, so nothing is removed in that
        // case.
        coupons.indexOfFirst { it.code == coupon }.run {
            if (this >= 0) coupons.removeAt(this)
        }
    }

    data class CouponProperties(
        var code: String,
        var type: String,
        var amount: String,
        var description: String
    )
}
