/*
 * Same fields as ColorObject1, but app_data defaults to null, so callers must null-check it.
 */
package app.obrilix.android.network.models.defaultData

data class ColorObject2(
    val app_data: AppData? = null,
    val portal_data: String? = ""
)
