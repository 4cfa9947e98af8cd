/*
 * Holds a coupon's amount and code as strings, both defaulting to empty.
 */
package app.obrilix.android.network.models.shipping

data class Coupons(var amount : String = "",
                   var code: String = "")
