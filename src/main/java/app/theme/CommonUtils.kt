/*
 * Extension helpers shared across screens: lenient number parsing that falls back to zero,
 * rounding by mode name, HTML stripping, visibility toggles, fragment keyboard, toast and snackbar
 * helpers, Sentry logging, and Coil image loading with a shimmer placeholder. The functions are
 * independent of each other, except that setVisible calls show and hide.
 */
package app.theme

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import base.BaseFragment
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.google.android.material.snackbar.Snackbar
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.round

/**
 * A null receiver is treated as empty text. Legacy mode parses the markup, and toString keeps only
 * the plain text.
 */
fun String?.stripHtml(): String =
    Html.fromHtml(this.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString()

/**
 * Picks the rounding by mode name. Any other mode, including an empty or differently cased one,
 * yields 0.0 rather than the unrounded value. With round, ties go to the even integer, so 2.5
 * gives 2.0 and 3.5 gives 4.0.
 */
fun applyRounding(rounding: String, result: Double): Double {
    return when (rounding) {
        "ceil" -> ceil(result)
        "floor" -> floor(result)
        "round" -> round(result)
        else -> 0.0
    }
}
/**
 * A null receiver throws at the non-null assertion and lands in the catch. So null, blank and
 * non-numeric text all give 0f.
 */
fun String?.parseFloatOrZero(): Float = try {
    this!!.toFloat()
} catch (e: Exception) {
    0f
}
fun String.parseDoubleOrZero(): Double = if (isEmpty()) 0.0 else try {
    this.toDouble()
} catch (e: Exception) {
    e.printStackTrace()
    0.0
}

fun String?.parseFormattedDouble(format: String): Double {
    if (this.isNullOrEmpty()) return 0.0
    return try {
        String.format(Locale.ENGLISH, format, this.toDouble()).toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
        0.0
    }
}
fun String.nullToEmpty(): String = if (isNullOrEmpty()) "" else this

fun View.hide() {
    visibility = View.GONE
}
fun List<*>?.isNonEmpty(): Boolean = this != null && this.isNotEmpty()
fun Fragment.hideKeyboard() {
    view?.let { view ->
        activity?.let { activity ->
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

fun Int?.isOne(): Boolean = this == 1

/**
 * Shows a looping shimmer until Coil delivers the image, clips the result to 16-pixel rounded
 * corners, and shows the theme's placeholder drawable on failure. The request is enqueued, so the
 * call returns before the image arrives.
 */
fun ImageView.loadImageWithShimmer(url: String) {
    val shimmer =
        Shimmer.AlphaHighlightBuilder()
            .setDuration(1800)
            .setBaseAlpha(0.7f)
            .setHighlightAlpha(0.6f)
            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
            .setAutoStart(true)
            .build()

    val shimmerDrawable = ShimmerDrawable().apply { setShimmer(shimmer) }

    val imageLoader = Coil.imageLoader(context)

    val request =
        ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .placeholder(shimmerDrawable)
            .error(ResourcesCompat.getDrawable(resources, AMSThemeColorUtils.getPlaceHolderImage(), null))
            .transformations(RoundedCornersTransformation(16f))
            .build()

    imageLoader.enqueue(request)
}

fun BaseFragment<*, *, *>.logError(text: String) {
    SentryLogcatAdapter.e(this.javaClass.getName(), text)
}
/**
 * Formats to two decimals and parses back, so 3.14159f becomes 3.14f. The English locale keeps the
 * dot that toFloat expects.
 */
fun Float.roundToTwoDecimals(): Float =
    String.format(Locale.ENGLISH, "%.2f", this).toFloat()
fun View.show() {
    visibility = View.VISIBLE
}

/** The same as show(); the product cards call it under this name. */
fun View.show2() = show()

fun Fragment.showSnackbar(text: String) {
    view?.let {
        Snackbar.make(it, text, Snackbar.LENGTH_SHORT).show()
    }
}
fun Fragment.showToast(message: String?) {
    if (isAdded)
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}


fun TextView.setStrikeThroughText(value: String) {
    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    text = value
}

fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}
