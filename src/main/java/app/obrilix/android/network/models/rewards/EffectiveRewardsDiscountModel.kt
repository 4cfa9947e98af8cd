/*
 * Mutable record pairing a customer id and a points discount amount with untyped line-item maps;
 * every field defaults to zero or empty.
 */
package app.obrilix.android.network.models.rewards

import java.util.ArrayList
import java.util.HashMap

data class EffectiveRewardsDiscountModel(
    var customer_id: Long = 0L,
    var wc_points_rewards_discount_amount: Int = 0,
    var line_items: ArrayList<HashMap<String, Any>> = arrayListOf()
)
