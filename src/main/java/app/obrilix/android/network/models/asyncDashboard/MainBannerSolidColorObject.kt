/*
 * Pairs an optional AppData with a required portal_data string for the main banner solid color.
 */
package app.obrilix.android.network.models.asyncDashboard

import app.obrilix.android.network.models.defaultData.AppData

data class MainBannerSolidColorObject(
    val app_data: AppData? = null,
    val portal_data: String
)
