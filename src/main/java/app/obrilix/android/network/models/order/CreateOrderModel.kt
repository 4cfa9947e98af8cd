/*
 * Groups the customer, payment, address, shipping-line, item and coupon data needed to create an
 * order.
 */
package app.obrilix.android.network.models.order

import app.obrilix.android.network.models.shipping.Coupons
import app.obrilix.android.network.models.userProfile.Billing
import app.obrilix.android.network.models.userProfile.Shipping

/**
 * Only the four strings have defaults; billing and the three lists must be passed in, and shipping
 * may be null.
 */
data class CreateOrderModel(
    var customer_id: String = "",
    var payment_method: String = "",
    var payment_method_title: String = "",
    var currency: String = "",
    var shipping: Shipping?,
    var billing: Billing,
    var shipping_lines: List<ShippingMethod>,
    var line_items: List<ProductItems>,
    var coupon_lines: List<Coupons>
)
