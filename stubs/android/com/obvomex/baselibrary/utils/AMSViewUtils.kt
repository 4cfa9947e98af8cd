// Stand-in for the vendor UI library (com.obvomex.baselibrary): view helpers (debounced clicks, HTML text,
// the shimmer placeholder modifier, progress overlay, order image).
package com.obvomex.baselibrary.utils

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.core.text.HtmlCompat
import coil.load
import com.obvomex.baselibrary.shimmerCompose.AMSShimmerCompose

object AMSViewUtils {
    enum class ColorType { NORMAL, LINEAR, CIRCLE }
    enum class LoginLayoutPosition { TOP, CENTER, BOTTOM }
    enum class SocialLoginIconType { RECTANGLE, SQUARE, OVAL, CIRCLE }

    private const val CLICK_GAP_MS = 500L
    private var lastClickAt = 0L

    /** HTML entities and tags of [s] decoded to plain text ("&#36;" -> "$"); null gives "". */
    fun asHtmlString2(s: String?): String =
        if (s == null) "" else HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    @JvmName("asHtmlString2Ext")
    fun String?.asHtmlString2(): String = asHtmlString2(this)

    /** True when a click may go ahead: the last allowed one was at least [CLICK_GAP_MS] ago. */
    fun preventMultipleClicks(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt in 0 until CLICK_GAP_MS) return false
        lastClickAt = now
        return true
    }

    /** A click listener that ignores taps following the previous one on this view within [CLICK_GAP_MS]. */
    fun setDebouncedClickListener(view: View, onClick: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= CLICK_GAP_MS) {
                last = now
                onClick(it)
            }
        }
    }

    @JvmName("setDebouncedClickListenerExt")
    fun View.setDebouncedClickListener(onClick: (View) -> Unit) = setDebouncedClickListener(this, onClick)

    /** For click handlers typed as functions returning a value (ignored). */
    @JvmName("setDebouncedClickListenerAny")
    fun View.setDebouncedClickListener(onClick: (View) -> Any?) = setDebouncedClickListener(this) { onClick(it) }

    /** A moving highlight over the shimmer colours, for placeholders while content loads. */
    @Composable
    fun Modifier.shimmerLoadingAnimation(): Modifier {
        val x by rememberInfiniteTransition(label = "shimmer").animateFloat(
            initialValue = 0f, targetValue = 1000f,
            animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing)), label = "shimmerX"
        )
        val base = AMSShimmerCompose.shimmerColor
        val brush = Brush.linearGradient(
            listOf(base.copy(alpha = 0.6f), base.copy(alpha = 0.2f), base.copy(alpha = 0.6f)),
            start = Offset(x - 300f, 0f), end = Offset(x, 0f)
        )
        return background(brush)
    }

    @Composable
    @JvmName("shimmerLoadingAnimationOf")
    fun shimmerLoadingAnimation(modifier: Modifier): Modifier = modifier.shimmerLoadingAnimation()

    /** Hides the progress overlay. */
    fun dismissProgressDialog(view: View) { view.visibility = View.GONE }

    fun setOrderImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) { placeholder(AMSThemeColorUtils.placeHolderImage); error(AMSThemeColorUtils.placeHolderImage) }
    }
}
