/*
 * Holds one cart coupon as a mutable data class: every field is a var that can be changed after
 * construction, and all but youSaved may hold null.
 */
package app.obrilix.android.network.models.cart

/**
 * Only usage_count, usage_limit, usage_limit_per_user and youSaved have defaults, so callers must
 * pass every other field. Equality, hashCode and copy compare all fields, including youSaved,
 * which starts at 0.0.
 */
data class CouponModelElement(
    var id: Long?,
    var code: String?,
    var status: String?,
    var amount: String?,
    var date_created: String?,
    var date_created_gmt: String?,
    var date_modified: String?,
    var date_modified_gmt: String?,
    var discount_type: String?,
    var description: String?,
    var date_expires: String?,
    var date_expires_gmt: String?,
    var usage_count: Int? = 0,
    var individual_use: Boolean?,
    var product_ids: List<Long?>?,
    var excluded_product_ids: List<Long?>?,
    var usage_limit: Int? = 0,
    var usage_limit_per_user: Int? = 0,
    var limit_usage_to_x_items: Int?,
    var free_shipping: Boolean?,
    var product_categories: List<Int?>?,
    var excluded_product_categories: List<Int?>?,
    var exclude_sale_items: Boolean?,
    var minimum_amount: String?,
    var maximum_amount: String?,
    var email_restrictions: List<String?>?,
    var used_by: List<String?>?,
    var links: Links?,
    var youSaved: Double = 0.0
) {
}
