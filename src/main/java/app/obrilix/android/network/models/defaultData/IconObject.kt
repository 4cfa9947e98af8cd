package app.obrilix.android.network.models.defaultData

import com.obvomex.baselibrary.model.AMSIconModel

data class IconObject(
    val title: String? = "",
    val name: String? = "",
    val is_default: Int? = 1,
    val is_black: Int? = 1
) {
    /**
     * Returns an empty icon path when name is null or empty. A nonzero is_black still flags the
     * model black only if it equals 1.
     */
    fun getIcon(settingsResponse: DefaultData): AMSIconModel {
        var icon = ""
        if (name != null && name.isNotEmpty()) {
            icon = if (is_default == 1) {
                // When the default directory is missing, the icon path stays empty instead of
                // becoming a partial URL.
                settingsResponse.aws_directory?.icons?.default?.let {
                    "${settingsResponse.aws_url}${it}/${name}"
                } ?: ""
            } else {
                // The store's own icons lie in its app folder, as the menu logo and map markers do.
                "${settingsResponse.aws_url}/${settingsResponse.user_id}/${settingsResponse.app_id}/${settingsResponse.aws_directory?.icons?.flaticon}/${name}"
            }
        }
        return AMSIconModel(icon, is_black == 1)
    }
}
