/*
 * Holds a shipping method's id, title, method id, cost and tax as strings, with an isChecked flag
 * defaulting to false.
 */
package app.obrilix.android.network.models.shipping

data class ShippingMethodResponse(
    var id: String = "",
    var title : String = "",
    var method_id : String = "",
    var cost: String = "",
    var tax: String = "",
    var isChecked: Boolean = false)
