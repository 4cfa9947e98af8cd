/*
 * Pairs a required, non-null AppData with a required portal_data string.
 */
package app.obrilix.android.network.models.asyncDashboard

import app.obrilix.android.network.models.defaultData.AppData

data class CategoriesTextBgColorObject(
    val app_data: AppData,
    val portal_data: String
)
