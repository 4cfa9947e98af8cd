/*
 * A callback whose index selects one of two jobs. For index 0 it fills the state field of a
 * CheckoutFieldEditorFragment: when billing is enabled it preselects the state whose code matches
 * the field's text and reports that state's name. In every index-0 case it then installs an
 * adapter of state names. Any other index bumps a HomeFragment quantity counter by one, refusing
 * steps past stock with haptic feedback and a shake. When offline it instead hands the
 * no-connection string to AMSLanguageUtils with a HomeFragment callback.
 */
package app.ui

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import base.BaseFragment
import app.obrilix.android.R
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.checkoutFields.CustomCheckoutField
import app.obrilix.android.network.models.countries.State
import app.theme.ShopUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils

/**
 * The untyped parameters change meaning with index. For 0, view is the state list, items the
 * input, magicNameSelector the field and callback the name consumer. For any other index, view is
 * the quantity TextView, items the Value, magicNameSelector the button and callback the layout to
 * shake.
 */
class ViewActionHandler(
    val fragment: BaseFragment<*, *, *>,
    val view: Any?,
    val items : Any?,
    val magicNameSelector: Any?,
    val callback: Any?,
    val index: Int
): (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (index) {
            0 -> {
                val fragment = fragment as CheckoutFieldEditorFragment
                val input = items as AutoCompleteTextView
                if(fragment.billingEnabled) {
                    (view as ArrayList<State>?)
                        ?.filter {
                            // Codes are compared ignoring case, so a field text of "ca" matches a
                            // state coded "CA".
                            it.code.equals(
                                (magicNameSelector as CustomCheckoutField.CustomField).fieldText,
                                true
                            )
                        }?.let {
                            // If no state matches, the input keeps its current text and the
                            // callback is not called.
                            if (it.isNotEmpty()) {
                                input.setText(it.first().name)
                                (callback as ((String?) -> Unit))(it.first().name)
                            }
                        }
                } else
                    input.setText("")

                // The adapter lists names from result, not from the list searched above. A null
                // result gives an empty adapter.
                val languageAdapter = ThemedOptionAdapter(
                    (result as ArrayList<State>?)?.map { it.name } as ArrayList<Any?>? ?: ArrayList(),
                    fragment, fragment.requireContext(), 2
                )
                input.setAdapter(languageAdapter)
                languageAdapter.notifyDataSetChanged()
            }
            else -> {
                result as View
                val fragment = fragment as HomeFragment
                if (ShopUtils.isNetworkAvailable(fragment.requireContext())) {
                    val quantityView = view as TextView
                    // toInt throws if the label is not a whole number, for example when it is
                    // blank.
                    val inte = quantityView.text.toString().toInt() + 1
                    val value = items as Value
                    val button = magicNameSelector as ImageView
                    // stock_quantity must be non-null here. With the label at "3" and a stock of
                    // 3, inte is 4 and the tap is refused; with a stock of 5 the label becomes 4.
                    if (inte > value.stock_quantity!!) {
                        button.performHapticFeedback(HapticFeedbackConstants.REJECT)
                        val animShake = AnimationUtils.loadAnimation(
                            fragment.context,
                            R.anim.shake
                        )
                        (callback as RelativeLayout).startAnimation(animShake)
                    } else {
                        button.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                        // The new quantity is passed on before the label is updated, so
                        // handleValueClick sees the count the label is about to show.
                        fragment.handleValueClick(
                            value,
                            inte
                        )
                        quantityView.text = inte.toString()
                    }
                } else {
                    val msg = fragment.getString(R.string.NoInternetConnection)
                    AMSLanguageUtils.downloadLanguageStaticModel(msg, HomeFragmentCallback(fragment, 19))
                }
            }
        }
    }
}
