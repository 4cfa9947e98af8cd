/*
 * Pairs an AppDataHeader with a string, both nullable and defaulted.
 */
package app.obrilix.android.network.models.defaultData

data class ButtonColorObject(
    val app_data: AppDataHeader ?= AppDataHeader(),
    val portal_data: String ?= "",
)
