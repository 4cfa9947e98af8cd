/*
 * Holds an optional AppData, null when omitted, beside a mandatory portal_data string.
 */
package app.obrilix.android.network.models.asyncDashboard

import app.obrilix.android.network.models.defaultData.AppData

data class CategoriesTextFontColorObject(
    val app_data: AppData? = null,
    val portal_data: String
)
