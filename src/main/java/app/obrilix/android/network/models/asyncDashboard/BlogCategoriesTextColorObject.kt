/*
 * Pairs a non-null AppData with a portal_data string, both required.
 */
package app.obrilix.android.network.models.asyncDashboard

import app.obrilix.android.network.models.defaultData.AppData

data class BlogCategoriesTextColorObject(
    val app_data: AppData,
    val portal_data: String
)
