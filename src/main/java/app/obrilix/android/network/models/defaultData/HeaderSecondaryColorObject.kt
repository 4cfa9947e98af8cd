/*
 * Mirrors HeaderPrimaryColorObject, but app_data defaults to a default-constructed AppDataHeader
 * instead of null.
 */
package app.obrilix.android.network.models.defaultData

data class HeaderSecondaryColorObject(
    val app_data: AppDataHeader? = AppDataHeader(),
    val portal_data: String? = ""
)
