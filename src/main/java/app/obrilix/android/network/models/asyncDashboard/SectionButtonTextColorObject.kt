/*
 * Pairs an optional AppData, defaulting to null, with a required portal_data string.
 */
package app.obrilix.android.network.models.asyncDashboard

import app.obrilix.android.network.models.defaultData.AppData

data class SectionButtonTextColorObject(
    val app_data: AppData? = null,
    val portal_data: String
)
