/*
 * Data holder pairing an app-data header, built fresh by default, with a nullable portal string.
 */
package app.obrilix.android.network.models.defaultData

data class ButtonTextColorObject(
    val app_data: AppDataHeader? = AppDataHeader(),
    val portal_data: String? = ""
) {
    override fun toString(): String {
        return "ButtonTextColorObject(app_data=$app_data, portal_data=$portal_data)"
    }
}
