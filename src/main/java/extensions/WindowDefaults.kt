package extensions

import android.graphics.Color
import android.view.Window
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import app.obrilix.android.network.models.defaultData.DefaultData
import app.theme.ThemeColors

/**
 * The status and navigation bars take the store's header colour (the first colour of a gradient),
 * with dark icons on a light header and light icons on a dark one.
 */
fun Window.applyDefaultData(defaultData: DefaultData?) {
    val style = defaultData?.theme?.base_style ?: return
    val model = (style.header_background_color_object?.app_data ?: style.header_primary_color_object?.app_data)
        ?.let { ThemeColors.createHeaderColorModel(it) }
    val hex = model?.colorList?.firstOrNull()?.hex ?: style.header_primary_color ?: return
    val color = try { Color.parseColor(hex) } catch (e: IllegalArgumentException) { return }
    statusBarColor = color
    navigationBarColor = color
    val light = ColorUtils.calculateLuminance(color) > 0.5
    WindowCompat.getInsetsController(this, decorView).apply {
        isAppearanceLightStatusBars = light
        isAppearanceLightNavigationBars = light
    }
}
