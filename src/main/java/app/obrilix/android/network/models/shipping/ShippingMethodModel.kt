/*
 * Groups coupon lines, a Shipping value and ProductItems line items; no field has a default, so
 * callers must pass all three.
 */
package app.obrilix.android.network.models.shipping

import app.obrilix.android.network.models.order.ProductItems
import app.obrilix.android.network.models.userProfile.Shipping

data class ShippingMethodModel(
    var coupon_lines : List<Coupons>,
    var shipping: Shipping,
    var line_items: List<ProductItems>
)
