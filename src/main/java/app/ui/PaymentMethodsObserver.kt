/*
 * Reacts to the payment-methods result and to translated error messages, choosing the behaviour by
 * mode. Mode 0 takes a Resource. On success it hides the shimmer, records every returned method on
 * the fragment, builds a styled list of the enabled ones and hands it to the compose view. On
 * failure or any other state it asks for the generic error text to be translated, passing a new
 * instance in mode 1 or 2 as the receiver. Those instances then toast the translated string.
 */
package app.ui

import android.view.View
import android.widget.Toast
import app.obrilix.android.databinding.FragmentPaymentMethodBinding
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.payments.PaymentMethodResponse
import com.obvomex.baselibrary.payments.AMSPaymentsComposeValue
import com.obvomex.baselibrary.payments.AMSPaymentsValue
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

internal class PaymentMethodsObserver(
    private val fragment: PaymentMethodFragment,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * Mode 0 expects a Resource and every other mode expects a String, so a value of the wrong
     * type throws ClassCastException at the cast.
     */
    override fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                val resource = p as Resource<*>
                when (resource) {
                    is Resource.Failure -> {
                        val errorMessage =
                            fragment.getString(app.obrilix.android.R.string.error_generic_message)
                        AMSLanguageUtils.downloadLanguageStaticModel(
                            errorMessage,
                            PaymentMethodsObserver(fragment, 1)
                        )
                    }

                    is Resource.Success<*> -> {
                        (fragment.binding as FragmentPaymentMethodBinding).shimmerView.visibility =
                            View.GONE
                        // Every returned method is appended, enabled or not, and the list is not
                        // cleared first, so repeated Success results accumulate entries.
                        fragment.paymentMethods.addAll(resource.value as List<PaymentMethodResponse>)

                        var amsPaymentsList: ArrayList<AMSPaymentsValue>
                        amsPaymentsList = ArrayList()
                        for (model in resource.value as List<PaymentMethodResponse>) {
                            val paymentsValue = AMSPaymentsValue()
                            paymentsValue.setId(model.id.toString())
                            paymentsValue.setTitle(AMSViewUtils.asHtmlString2(model.title))
                            // Only methods whose enabled is exactly true are shown, and null
                            // counts as disabled. For example, three methods with enabled true,
                            // null and false give a one-item list.
                            if (model.enabled == true) {
                                amsPaymentsList.add(paymentsValue)
                            }
                        }

                        val amsPaymentsComposeValue = AMSPaymentsComposeValue()
                        amsPaymentsComposeValue.setButtonColor(
                            AMSThemeColorUtils.getButtonBackColor(
                                AMSColorUtils.getButtonBackgroundColor()
                            )
                        )
                        // The text colour is set only when the custom colour list is non-null and
                        // non-empty, using its first entry. Otherwise the compose value keeps its
                        // own default.
                        AMSColorUtils.getButtonCustomTextColor()?.colorList?.let {
                            if(it.isNotEmpty()) { amsPaymentsComposeValue.setTextColor(it.first()) }
                        }

                        // The translated place-order label goes to ObserverLambda with the same
                        // compose value that is passed to createShippingList below.
                        AMSLanguageUtils.downloadLanguageStaticModel(
                            fragment.getString(app.obrilix.android.R.string.place_order),
                            ObserverLambda(amsPaymentsComposeValue, 3)
                        )

                        (fragment.binding as FragmentPaymentMethodBinding).paymentMethodsComposeView.createShippingList(
                            amsPaymentsList,
                            amsPaymentsComposeValue
                        )
                    }

                    else -> {
                        // A Resource that is neither Failure nor Success also gets the generic
                        // error toast, through mode 2.
                        val errorMessage =
                            fragment.getString(app.obrilix.android.R.string.error_generic_message)
                        AMSLanguageUtils.downloadLanguageStaticModel(
                            errorMessage,
                            PaymentMethodsObserver(fragment, 2)
                        )
                    }
                }
            }
            1 -> {
                val message = p as String
                // isAdded is checked because the translation can arrive after the fragment has
                // detached, when requireContext would throw.
                if (fragment.isAdded) {
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val message = p as String
                if (fragment.isAdded) {
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
