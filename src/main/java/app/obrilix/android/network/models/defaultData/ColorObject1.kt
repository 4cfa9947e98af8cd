/*
 * Holds app and portal data, defaulting app_data to a new AppData rather than null.
 */
package app.obrilix.android.network.models.defaultData

data class ColorObject1(
    val app_data: AppData? = AppData(),
    val portal_data: String? = ""
)
