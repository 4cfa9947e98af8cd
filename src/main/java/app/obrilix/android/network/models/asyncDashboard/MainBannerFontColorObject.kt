/*
 * Pairs an optional AppData with a required portal_data string for the main banner font color.
 */
package app.obrilix.android.network.models.asyncDashboard

import app.obrilix.android.network.models.defaultData.AppData

data class MainBannerFontColorObject(
    val app_data: AppData? = null,
    val portal_data: String
)
