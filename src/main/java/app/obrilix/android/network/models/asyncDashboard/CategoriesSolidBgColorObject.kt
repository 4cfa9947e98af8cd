/*
 * Pairs an optional AppData, null by default, with a required portal_data string.
 */
package app.obrilix.android.network.models.asyncDashboard

import app.obrilix.android.network.models.defaultData.AppData

data class CategoriesSolidBgColorObject(
    val app_data: AppData? = null,
    val portal_data: String
)
