/*
 * Key and value metadata entry where value and display_value are typed Any and default to empty
 * strings.
 */
package app.obrilix.android.network.models.order

data class MetaData(var id: String = "", var key: String = "",
                    var value: Any = "", var display_key:String = "",
                    var display_value:Any = "")
