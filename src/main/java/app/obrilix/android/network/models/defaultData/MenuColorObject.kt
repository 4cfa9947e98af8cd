/*
 * Pairs app data with a portal string, both defaulting non-null.
 */
package app.obrilix.android.network.models.defaultData

data class MenuColorObject(
        val app_data: AppData?=AppData(),
        val portal_data: String?=""
)
