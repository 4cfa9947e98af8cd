/*
 * Acts as a single-argument callback whose behaviour is set by a mode fixed at construction. The
 * four constructors take the same kinds of values in different parameter orders, and that order
 * alone picks the mode. The host, item and views are stored as untyped fields and cast back inside
 * invoke. An item click (mode 1) queries the in-app purchase and passes a new mode-0 handler as
 * its callback, so the purchase result comes back to this class. The decrease click (mode 2) edits
 * the counter directly, and mode 3 handles a language download result for MainActivity.
 */
package app.ui

import app.obrilix.android.R
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.MutableState
import app.obrilix.android.dao.SwitchLambda
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity
import app.theme.ShopUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// mode 0: purchase query result, 1: item click, 2: decrease-quantity click, 3: language model result
class ItemQuantityHandler : Function1<Any?, Unit> {
    val mode: Int
    val host: Any
    /**
     * Holds the Value item in modes 0 to 2 and the CoroutineScope in mode 3.
     */
    val data: Any
    /**
     * In modes 0 to 2 the four view fields hold the minus, quantity, add and plus views. Mode 3
     * reuses them for the loaded state, progress state, language code and result callback.
     */
    val firstView: Any
    val secondView: Any
    val thirdView: Any
    val fourthView: Any

    constructor(host: MainActivity, loadedState: MutableState<Boolean>, language: String, callback: (Boolean) -> Unit, progressState: MutableState<Float>, scope: CoroutineScope) {
        this.mode = 3
        this.host = host
        this.firstView = loadedState
        this.thirdView = language
        this.fourthView = callback
        this.secondView = progressState
        this.data = scope
    }

    constructor(host: HomeFragment, minusView: ImageView, quantityView: TextView, addView: ImageView, plusView: ImageView, item: Value) {
        this.mode = 0
        this.host = host
        this.firstView = minusView
        this.secondView = quantityView
        this.thirdView = addView
        this.fourthView = plusView
        this.data = item
    }

    /**
     * This constructor differs from the mode-0 and mode-1 constructors only in parameter order, so
     * reordering the arguments at a call site silently changes the mode.
     */
    constructor(host: HomeFragment, quantityView: TextView, minusView: ImageView, item: Value, addView: ImageView, plusView: ImageView) {
        this.mode = 2
        this.host = host
        this.secondView = quantityView
        this.firstView = minusView
        this.data = item
        this.thirdView = addView
        this.fourthView = plusView
    }

    constructor(host: HomeFragment, item: Value, minusView: ImageView, quantityView: TextView, addView: ImageView, plusView: ImageView) {
        this.mode = 1
        this.host = host
        this.data = item
        this.firstView = minusView
        this.secondView = quantityView
        this.thirdView = addView
        this.fourthView = plusView
    }

    override fun invoke(p1: Any?) {
        when (this.mode) {
            0 -> {
                val firstAttachment = p1 as Boolean
                // Only a false result shows the success UI; a true result leaves the views
                // untouched.
                if (!firstAttachment) {
                    val minusView = firstView as ImageView
                    val quantityView = secondView as TextView
                    val addView = thirdView as ImageView
                    val plusView = fourthView as ImageView
                    val item = data as Value
                    val fragment = host as HomeFragment
                    // Runs showSuccessCoroutine in a new coroutine on the main dispatcher, so the
                    // views are changed on the UI thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        fragment.showSuccessCoroutine(plusView, quantityView, minusView, addView, item)
                    }
                }
            }
            1 -> {
                val item = data as Value
                val productId = item.id.toString()
                val minusView = firstView as ImageView
                val quantityView = secondView as TextView
                val addView = thirdView as ImageView
                val plusView = fourthView as ImageView
                val fragment = host as HomeFragment
                // The new handler is built with the mode-0 constructor, so the purchase query's
                // Boolean result reaches branch 0 with the same views and item.
                fragment.queryInAppPurchase(productId, ItemQuantityHandler(fragment, minusView, quantityView, addView, plusView, item))
            }
            2 -> {
                val fragment = host as HomeFragment
                val current = fragment.requireContext()
                if (ShopUtils.isNetworkAvailable(current)) {
                    val quantityView = secondView as TextView
                    // The counter text must parse as an integer. A shown 3 gives 2 and takes the
                    // first branch, while a shown 1 gives 0 and takes the second.
                    val quantity = quantityView.text.toString().toInt() - 1
                    val minusView = firstView as ImageView
                    val item = data as Value
                    if (quantity > 0) {
                        minusView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                        fragment.handleQuantityChange(item, quantity)
                        quantityView.text = quantity.toString()
                    } else if (quantity == 0) {
                        minusView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        quantityView.visibility = View.GONE
                        (thirdView as ImageView).visibility = View.VISIBLE
                        (fourthView as ImageView).visibility = View.GONE
                        minusView.visibility = View.GONE
                        fragment.handleQuantityChange(item, quantity)
                    }
                } else {
                    // Offline: the stored message is passed through the language utility and shown
                    // as an error toast.
                    val message = fragment.getString(R.string.network_offline)
                    AMSLanguageUtils.downloadLanguageStaticModel(message) { text ->
                        (fragment.requireActivity() as HomeActivity).showToast(text, "error")
                    }
                }
            }
            else -> {
                val isSuccess = p1 as Boolean
                // When the activity has skipLanguageCallback set, the result is dropped and the
                // callback is never called.
                if (!(host as MainActivity).skipLanguageCallback) {
                    @Suppress("UNCHECKED_CAST")
                    val callback = fourthView as (Boolean) -> Unit
                    if (isSuccess) {
                        @Suppress("UNCHECKED_CAST")
                        (secondView as MutableState<Float>).value = 1.0f
                        @Suppress("UNCHECKED_CAST")
                        (firstView as MutableState<Boolean>).value = true
                        AMSLanguageUtils.setDownloadedLanguage(thirdView as String)
                        val scope = data as CoroutineScope
                        AMSLanguageUtils.downloadLanguageModelIfNeeded("Success", SwitchLambda(3, scope, callback))
                    } else {
                        callback(false)
                    }
                }
            }
        }
    }
}
