/*
 * Shipping option record that keeps its total as a string, with every field defaulting to empty.
 */
package app.obrilix.android.network.models.order

data class ShippingMethod(var total:String = "", var method_title:String = "",
                          var method_id:String= "", var instance_id:String = "")
