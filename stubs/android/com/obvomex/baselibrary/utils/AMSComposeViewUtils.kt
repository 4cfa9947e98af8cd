// Stand-in for the vendor UI library (com.obvomex.baselibrary): Compose brushes from the app's colour models.
package com.obvomex.baselibrary.utils

import android.graphics.drawable.GradientDrawable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel
import kotlin.math.cos
import kotlin.math.sin

/** The colour of a stop: its hex (#rgb, #rrggbb or #aarrggbb) with its alpha (0..1); null when unreadable. */
internal fun colorOf(item: AMSColorItem?): Color? {
    val hex = item?.hex ?: return null
    return try {
        val c = Color(android.graphics.Color.parseColor(
            if (hex.length == 4) "#" + hex.drop(1).map { "$it$it" }.joinToString("") else hex))
        item.alpha?.let { c.copy(alpha = it.coerceIn(0f, 1f)) } ?: c
    } catch (e: IllegalArgumentException) {
        null
    }
}

/** The first readable colour of a model, else [fallback]. */
internal fun firstColor(m: AMSColorModel?, fallback: Color): Color =
    m?.colorList?.firstNotNullOfOrNull { colorOf(it) } ?: fallback

/** Gradient directions by angle in 45 degree steps, clockwise from left-to-right (as in getComposeBackgroundColor). */
private val ORIENTATIONS = listOf("LEFT_RIGHT", "TL_BR", "TOP_BOTTOM", "TR_BL", "RIGHT_LEFT", "BR_TL", "BOTTOM_TOP", "BL_TR")
    .map { GradientDrawable.Orientation.valueOf(it) }

/** The same colours as an Android drawable for classic views (gradients run along colorAngle, rounded by [radiusPx]). */
internal fun drawableOf(m: AMSColorModel?, radiusPx: Float = 0f): GradientDrawable {
    val colors = m?.colorList?.mapNotNull { colorOf(it)?.toArgb() }.orEmpty()
    val d = GradientDrawable()
    d.cornerRadius = radiusPx
    when {
        colors.isEmpty() -> d.setColor(android.graphics.Color.TRANSPARENT)
        colors.size == 1 || m!!.colorType == AMSViewUtils.ColorType.NORMAL -> d.setColor(colors[0])
        else -> {
            d.colors = colors.toIntArray()
            if (m.colorType == AMSViewUtils.ColorType.CIRCLE) d.gradientType = GradientDrawable.RADIAL_GRADIENT
            else d.orientation = ORIENTATIONS[(((m.colorAngle % 360 + 360) % 360 + 22.5f) / 45f).toInt() % 8]
        }
    }
    return d
}

object AMSComposeViewUtils {
    /** NORMAL: the first colour; LINEAR: a gradient along colorAngle (degrees); CIRCLE: a radial gradient. */
    fun getComposeBackgroundColor(m: AMSColorModel?): Brush {
        val colors = m?.colorList?.mapNotNull { colorOf(it) }.orEmpty()
        if (colors.isEmpty()) return SolidColor(Color.Transparent)
        if (colors.size == 1 || m!!.colorType == AMSViewUtils.ColorType.NORMAL) return SolidColor(colors[0])
        if (m.colorType == AMSViewUtils.ColorType.CIRCLE) return Brush.radialGradient(colors)
        val rad = Math.toRadians(m.colorAngle.toDouble())
        val dx = cos(rad).toFloat() * 1000f
        val dy = sin(rad).toFloat() * 1000f
        return Brush.linearGradient(colors, start = Offset(500f - dx / 2, 500f - dy / 2), end = Offset(500f + dx / 2, 500f + dy / 2))
    }
}
