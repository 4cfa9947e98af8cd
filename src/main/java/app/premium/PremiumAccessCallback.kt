/*
 * Provides one Function1 that switches on an integer kind to serve four separate callbacks. Kind 0
 * turns a backend entitlement result into an access decision for a listener, falling back to a
 * Google Play purchase query. Kind 1 starts a coroutine for a home-screen value, kind 2 loads the
 * stored user profile into Compose states, and any other kind completes the splash flow. The four
 * untyped fields are cast differently per kind, so each construction site must put values in the
 * positions its branch expects, or invoke throws ClassCastException. invoke returns Unit for every
 * kind.
 */
package app.premium

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.obrilix.android.dao.CompletionCallback
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.userProfile.UserProfileData
import app.obrilix.android.ui.activities.MainActivity
import app.ui.HomeFragment
import app.ui.ProfileFragmentCompose
import app.ui.SplashFragment
import app.ui.StateSetterAction
import app.ui.SendValueIdCoroutine
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared callback whose behaviour is selected by [kind]; the meaning of the
 * captured values depends on that kind.
 */
class PremiumAccessCallback(
    private val owner: Any?,
    private val payload: Any?,
    private val target: Any?,
    private val extra: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Kind 0 constructor: the argument order differs from the field order. productId goes to
     * owner, purchaseKey to payload, listener to target and billingClient to extra, which matches
     * the casts in branch 0.
     */
    constructor(
        productId: String,
        listener: PremiumAccessListener,
        billingClient: BillingClient,
        purchaseKey: String
    ) : this(productId, purchaseKey, listener, billingClient, 0)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Input must be a BackendResult, such as the one BackendEntitlementCheck posts.
                val backendResult = input as BackendResult
                val productId = owner as String
                val listener = target as PremiumAccessListener
                when (backendResult) {
                    is EntitlementFound -> {
                        Log.d("PremiumAccessHelper", "Entitlement found in backend for logged-in user: $productId")
                        listener.invoke(AccessGranted(productId, "Backend"))
                    }

                    is VerificationPending -> {
                        Log.d("PremiumAccessHelper", "Purchase verification pending in backend for: $productId")
                        listener.invoke(AccessPending(productId))
                    }

                    is BackendNotFound -> {
                        Log.d("PremiumAccessHelper", "Not found in backend, checking Google Play as fallback: $productId")
                        // The Google Play answer is routed through EntitlementResultHandler, which
                        // wraps the same listener, so on this path the listener is answered later
                        // and asynchronously.
                        val fallback = EntitlementResultHandler(productId, listener)
                        val billingClient = extra as BillingClient
                        val purchaseKey = payload as String
                        // A ready client is queried at once; otherwise BillingConnectionListener
                        // receives the same key, product and handler.
                        if (billingClient.isReady) {
                            // Only the "inapp" product type is queried, so subscriptions are not
                            // part of this fallback.
                            val params = QueryPurchasesParams.newBuilder()
                                .setProductType("inapp")
                                .build()
                            billingClient.queryPurchasesAsync(
                                params,
                                TaggedPurchasesListener(purchaseKey, productId, fallback)
                            )
                        } else {
                            // Connect first, then run the purchase query
                            billingClient.startConnection(
                                BillingConnectionListener(billingClient, purchaseKey, productId, fallback)
                            )
                        }
                    }

                    is NoActiveEntitlement -> {
                        Log.d("PremiumAccessHelper", "Backend has purchase info but no active entitlement: $productId")
                        // Unlike BackendNotFound, this case gets no Google Play fallback; the
                        // backend answer is final.
                        listener.invoke(AccessDenied(productId, "No active backend entitlement"))
                    }
                }
            }

            1 -> {
                val fragment = owner as HomeFragment
                val imageView = target as ImageView
                val layout = extra as RelativeLayout
                val value = payload as Value
                // The input is ignored. SendValueIdCoroutine is cast to the suspend block and run
                // on Dispatchers.IO in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed.
                @Suppress("UNCHECKED_CAST")
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = SendValueIdCoroutine(fragment, value, imageView, layout, null) as suspend CoroutineScope.() -> Unit
                )
            }

            2 -> {
                // The input is ignored. The profile is read from the ApiData singleton;
                // requireContext throws if the fragment is not attached.
                val apiData = ApiData.getInstance()
                val fragment = payload as ProfileFragmentCompose
                val context = fragment.requireContext()
                val userProfileData = apiData.getUserProfileData(context)
                val profileState = owner as MutableState<UserProfileData?>
                profileState.value = userProfileData
                val loggedInState = target as MutableState<Boolean>
                val nameState = extra as MutableState<String>
                // A null profile means logged out: nameState is handed to AMSLanguageUtils with a
                // string resource, and the logged-in flag is cleared.
                if (profileState.value == null) {
                    val string = fragment.getString(2131952038)
                    AMSLanguageUtils.downloadLanguageStaticModel(string, StateSetterAction(nameState, 12))
                    loggedInState.value = false
                } else {
                    val firstName = profileState.value!!.first_name
                    // Falls back to name (or "") only when both parts are null or empty. For
                    // example, first "" and last "" with name "Ana" gives "Ana"; first "Ana" and
                    // last "Lee" gives "Ana Lee".
                    val name = if (firstName.isNullOrEmpty() && profileState.value!!.last_name.isNullOrEmpty()) {
                        profileState.value?.name ?: ""
                    } else {
                        "${profileState.value?.first_name} ${profileState.value?.last_name}"
                    }
                    nameState.value = name
                    loggedInState.value = true
                }
            }

            else -> {
                // Input must be a Boolean; nothing runs once the fragment is no longer added.
                val booleanValue = input as Boolean
                val fragment = owner as SplashFragment
                if (fragment.isAdded) {
                    val onComplete = payload as CompletionCallback
                    // onComplete receives true on every path. Only a false input with a
                    // MainActivity host posts the call to the main looper instead of making it
                    // directly.
                    if (!booleanValue) {
                        if (fragment.requireActivity() is MainActivity) {
                            val handler = Handler(Looper.getMainLooper())
                            val sharedValue = target as kotlin.jvm.internal.Ref.ObjectRef<*>
                            val sharedFlag = extra as kotlin.jvm.internal.Ref.BooleanRef
                            handler.post { onComplete.invoke(true) }
                        } else {
                            onComplete.invoke(true)
                        }
                    } else {
                        onComplete.invoke(true)
                    }
                }
            }
        }
        // Unit is returned for every kind, so callers get no result value.
        return Unit
    }
}
