/*
 * Holds five defaulted fields, where status is a non-null Int and the other four are nullable.
 */
package app.obrilix.android.network.models.defaultData

data class SocialMenu(
    val status: Int = 0,
    val item_position: Int? = 0,
    val item_name: String? = "",
    val item_value: String? = "",
    val item_icon: String? = ""
)
