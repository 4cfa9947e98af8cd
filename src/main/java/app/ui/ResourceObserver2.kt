/*
 * Handles four kinds of result through one callback, picked by the observerType fixed at
 * construction: 0 handles the order-creation response, 1 sets the title bar text, 2 handles a
 * later order lookup, and any other value stores the user profile. Branches 0 and 2 both work on
 * the fragment's orderStatus, checkout and cart view models, and its redirection, payment-URL and
 * fallback-timer entry points. Each first checks the fragment's orderStatus, then the order's
 * status, then its payment method and payment date, and from these chooses a success or failure
 * redirection, the payment page, or the fallback timer. Each branch casts its input without a
 * check, so the caller must pass the value type that matches its observerType.
 */
package app.ui

import android.widget.Toast

import androidx.lifecycle.viewModelScope

import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentPaymentsBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.order.CreateOrderResponse
import app.theme.ShopUtils
import app.viewmodels.CartStateHolder
import app.viewmodels.CheckoutViewModel2

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.launch

/**
 * Implementing Function1 lets one instance be passed anywhere a (Any?) -> Unit function is
 * expected; invoke checks observerType on every call.
 */
class ResourceObserver2(
    private val fragment: PaymentsFragment,
    private val observerType: Int
) : Function1<Any?, Unit> {

    override fun invoke(o1: Any?) {
        when (observerType) {
            0 -> {
                // Because of generic erasure, this cast checks only that the value is a Resource,
                // so a wrong payload type fails later, when its fields are read.
                val resource = o1 as Resource<CreateOrderResponse>

                when (resource) {
                    is Resource.Success -> {
                        // The theme name and cart are cleared before any order field is read, so
                        // they are reset even if a later non-null assertion throws.
                        ShopUtils.themeName = ""
                        fragment.getCartViewModel().clearCart()

                        // The status update runs only for logged-in users; it is launched in the
                        // view model's scope and not awaited, so the steps below run before it
                        // finishes.
                        if (fragment.loggedIn) {
                            val defaultData =
                                ApiData.getInstance().getDefaultData(fragment.requireContext())
                            val loginData =
                                ApiData.getInstance().getLoginData(fragment.requireContext())
                            val checkoutViewModel = fragment.getViewModel() as CheckoutViewModel2
                            checkoutViewModel.viewModelScope.launch {
                                // The second argument is the authorization value "<token_type>
                                // <access_token>", for example "Bearer abc123".
                                checkoutViewModel.updateOrderStatus(
                                    defaultData.api_version_info?.api_ams_wc_get_user_profile?.apiUrl!!,
                                    "${loginData?.token_type} ${loginData?.access_token}"
                                )
                            }
                        }
                        fragment.orderId = resource.value.id.toString();
                        fragment.checkoutViewModel.clear()
                        fragment.getCartViewModel().resetState()

                        // A non-empty orderStatus on the fragment overrides the response's own
                        // status and always counts as success.
                        if (fragment.orderStatus.isNotEmpty()) {
                            fragment.showRedirection(true)
                        } else {
                            // Status is checked before payment details: cancelled or failed shows
                            // the failure redirection, while "procesing", "processing" or
                            // completed shows success.
                            if (resource.value.status == "cancelled" || resource.value.status == "failed") {
                                fragment.showRedirection(false)
                            } else if (resource.value.status == "procesing" || resource.value.status == "completed" || resource.value.status == "processing") {
                                fragment.showRedirection(true)
                            } else {
                                // An unpaid order (no date_paid) goes by its payment method; a
                                // paid one loads the payment URL.
                                if (resource.value.date_paid == null || resource.value.date_paid == "") {
                                    // With no payment date and an empty payment method, none of
                                    // the branches below runs, so nothing is shown.
                                    if (resource.value.payment_method != "") {
                                        // The match ignores case, so "COD" and "Bacs" also count
                                        // as offline methods here; only the underscore form
                                        // "on_hold" sends them to the payment URL.
                                        if (resource.value.payment_method.equals("bacs", ignoreCase = true) ||
                                            resource.value.payment_method.equals("cod", ignoreCase = true) ||
                                            resource.value.payment_method.equals("cheque", ignoreCase = true)
                                        ) {
                                            if (resource.value.status == "on_hold") {
                                                fragment.loadPaymentUrl(resource.value.order_checkout_payment_url!!);
                                            } else {
                                                fragment.showRedirection(true)
                                            }
                                        } else {
                                            // Any other method opens the checkout payment URL,
                                            // which must be non-null or the assertion throws.
                                            fragment.loadPaymentUrl(resource.value.order_checkout_payment_url!!)
                                        }
                                    }
                                } else {
                                    fragment.loadPaymentUrl(resource.value.order_checkout_payment_url!!)
                                }
                            }
                        }
                    }

                    is Resource.Failure -> {
                        val mess = fragment.resources.getString(R.string.logged_in_error)
                        // isAdded is checked first because requireContext throws once the fragment
                        // is detached.
                        if (fragment.isAdded) {
                            Toast.makeText(
                                fragment.requireContext(),
                                mess,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    else -> {
                        // Every Resource state other than Success and Failure gets the same toast
                        // as a failure.
                        val mess = fragment.resources.getString(R.string.logged_in_error)
                        if (fragment.isAdded) {
                            Toast.makeText(
                                fragment.requireContext(),
                                mess,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            1 -> {
                val title = o1 as String
                // The binding is cast without a check and must be a FragmentPaymentsBinding.
                val binding = fragment.getBinding() as FragmentPaymentsBinding
                binding.amsTitleBar.setOtherText(title)
            }

            2 -> {
                val resource = o1 as Resource<JsonElement>

                when (resource) {
                    is Resource.Success -> {

                        // Unlike branch 0, the checkout and cart state are cleared here only on
                        // this path, and the body is not parsed.
                        if (fragment.orderStatus.isNotEmpty()) {
                            fragment.checkoutViewModel.clear()
                            fragment.getCartViewModel().resetState()
                            fragment.showRedirection(true)
                        } else {
                            // The body may be an object or an array. An array yields its first
                            // element, so "[{id:5},{id:6}]" gives order 5. An empty array, or any
                            // other JSON value, gives a default CreateOrderResponse.
                            val orderResponse: CreateOrderResponse = when (resource.value) {
                                is JsonObject -> {
                                    Gson().fromJson(
                                        resource.value.toString(),
                                        CreateOrderResponse::class.java
                                    )
                                }

                                is JsonArray -> {
                                    val jsonArray = resource.value.toString()
                                    // The string form of a JsonArray is never empty (at least
                                    // "[]"). So this check does not guard against an empty list;
                                    // an empty list becomes an empty response.
                                    val orderResponseList: List<CreateOrderResponse> = if (jsonArray.isNotEmpty()) {
                                        // The anonymous TypeToken subclass keeps the
                                        // List<CreateOrderResponse> type argument at runtime, so
                                        // Gson builds CreateOrderResponse elements.
                                        val itemType = object : TypeToken<List<CreateOrderResponse>>() {}.type
                                        Gson().fromJson(
                                            jsonArray,
                                            itemType
                                        )
                                    } else {
                                        ArrayList()
                                    }
                                    orderResponseList.firstOrNull() ?: CreateOrderResponse()
                                }

                                else -> {
                                    CreateOrderResponse()
                                }
                            }

                            // The status rules are the same as in branch 0, but no branch here
                            // loads a payment URL; undecided orders start the fallback timer
                            // instead, and nothing happens if it is null.
                            if (orderResponse?.status == "cancelled" || orderResponse?.status == "failed") {
                                fragment.showRedirection(false)
                            } else if (orderResponse?.status == "procesing" || orderResponse?.status == "completed" || orderResponse?.status == "processing") {
                                fragment.showRedirection(true)
                            } else {
                                if (orderResponse?.payment_method != "") {
                                    if (orderResponse.payment_method.equals("bacs", ignoreCase = true) ||
                                        orderResponse.payment_method.equals("cod", ignoreCase = true) ||
                                        orderResponse.payment_method.equals("cheque", ignoreCase = true)
                                    ) {
                                        // Both "on_hold" and "on-hold" count as success for
                                        // offline methods here, whereas branch 0 sends "on_hold"
                                        // to the payment URL.
                                        if (orderResponse?.status == "on_hold" || orderResponse.status == "on-hold") {
                                            fragment.showRedirection(true)
                                        } else {
                                            fragment.fallbackTimer?.start()
                                        }
                                    } else {
                                        fragment.fallbackTimer?.start()
                                    }
                                } else if (orderResponse.date_paid != null || orderResponse.date_paid != "") {
                                    fragment.fallbackTimer?.start()
                                }
                            }
                        }
                    }

                    is Resource.Failure -> {
                        val mess = fragment.resources.getString(R.string.logged_in_error)
                        if (fragment.isAdded) {
                            Toast.makeText(
                                fragment.requireContext(),
                                mess,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    else -> {
                        val mess = fragment.resources.getString(R.string.logged_in_error)
                        if (fragment.isAdded) {
                            Toast.makeText(
                                fragment.requireContext(),
                                mess,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            else -> {
                // The payload of any Success is serialized back to JSON with Gson and saved as the
                // user profile. Any other state only logs an error, and the stored profile is left
                // as it was.
                val resource = o1 as Resource<*>

                when (resource) {
                    is Resource.Success -> {
                        ApiData.getInstance()
                            .setUserProfileData(
                                fragment.requireContext(),
                                Gson().toJson(resource.value)
                            )
                    }

                    else -> {
                        SentryLogcatAdapter.e("UserProfileError-------->", "Error")
                    }
                }
            }
        }
    }
}
