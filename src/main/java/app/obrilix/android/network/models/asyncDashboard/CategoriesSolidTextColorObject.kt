/*
 * Holds an AppData that may be omitted, defaulting to null, plus required portal_data.
 */
package app.obrilix.android.network.models.asyncDashboard

import app.obrilix.android.network.models.defaultData.AppData

data class CategoriesSolidTextColorObject(
    val app_data: AppData? = null,
    val portal_data: String
)
