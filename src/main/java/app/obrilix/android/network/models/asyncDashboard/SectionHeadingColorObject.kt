/*
 * Pairs AppData with a portal_data string, and AppData here is required.
 */
package app.obrilix.android.network.models.asyncDashboard

import app.obrilix.android.network.models.defaultData.AppData

/**
 * Unlike the sibling color objects, app_data is non-null with no default, so every construction
 * must supply it.
 */
data class SectionHeadingColorObject(
    val app_data: AppData,
    val portal_data: String
)
