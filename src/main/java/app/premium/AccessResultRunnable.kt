/*
 * Turns one premium access decision into UI: it runs the granted callback, opens a login screen,
 * opens a purchase screen wired to a purchase callback, or shows an error sheet when the purchase
 * belongs to another account or is pending verification. PurchaseResultPoster posts it to the main
 * looper, so every branch runs on the UI thread. The login and purchase branches show their
 * fragment the same way: BaseFragment.openFragment if the host fragment is one, else
 * HomeActivity.addFragment, else a back-stacked add transaction. The activity-scoped
 * LoginViewModel is the shared state, and its dismiss action and non-launch mark are set before
 * login opens.
 */
package app.premium

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.ui.activities.HomeActivity
import base.BaseFragment
import com.obvomex.baselibrary.utils.CommonUtils
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.jvm.internal.Ref
import app.ui.LoginFragment
import app.ui.PremiumPurchaseFragment
import app.util.ParcelUtils
import app.viewmodels.LoginViewModel

/**
 * holder receives the purchase fragment this runnable creates. loginRef is handed to
 * PurchaseCallback2, which writes the product id into it when the purchase starts.
 */
class AccessResultRunnable(
    val result: PremiumResult,
    val onAccessGranted: () -> Unit,
    val featureId: String,
    val defaultData: DefaultData?,
    val extra: Any?,
    val exitOnCancel: Boolean,
    val holder: Ref.ObjectRef<Any?>,
    val onDismiss: (() -> Unit)?,
    val fragment: Fragment,
    val dialogHelper: ErrorSheetShower,
    val loginRef: Ref.ObjectRef<Any?>,
    val activity: FragmentActivity,
) : Runnable {

    override fun run() {
        when (result) {
            is AccessAllowed -> {
                Log.d("PremiumAccessHelper", "Access allowed: ${result.source}")
                onAccessGranted()
            }
            is LoginRequired -> {
                Log.d("PremiumAccessHelper", "Login needed: Login required")
                CommonUtils.showLogs("[IAP Feature] Login needed before purchasing")
                // The non-launch mark is set only when cancelling should not exit. If
                // requireActivity throws because the fragment is detached, the error is logged and
                // the login screen is still built.
                if (!exitOnCancel) {
                    try {
                        val hostActivity = fragment.requireActivity()
                        ViewModelProvider(hostActivity)[LoginViewModel::class.java].markNonLaunchFlow()
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e("PremiumAccessHelper", "Unable to mark login as non-launch flow", e)
                    }
                }
                // With exitOnCancel the login fragment gets the "iap_app_launch_exit_on_dismiss"
                // flag; otherwise it gets no arguments at all.
                val loginFragment = LoginFragment().apply {
                    if (exitOnCancel) {
                        arguments = Bundle().apply {
                            putBoolean("iap_app_launch_exit_on_dismiss", true)
                        }
                    }
                }
                try {
                    val hostActivity = fragment.requireActivity()
                    val loginViewModel = ViewModelProvider(hostActivity)[LoginViewModel::class.java]
                    // The view model belongs to the activity, so its dismiss action outlives this
                    // call. It is cleared to null whenever it should not fire, so an action stored
                    // by an earlier flow is not run by this login.
                    if (!exitOnCancel && onDismiss != null) {
                        loginViewModel.onDismissAction = onDismiss
                    } else {
                        loginViewModel.onDismissAction = null
                    }
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("PremiumAccessHelper", "Unable to set premium login dismiss action", e)
                }
                // The checks run in order: BaseFragment first, then HomeActivity (addFragment with
                // true), then a plain transaction.
                if (fragment is BaseFragment<*, *, *>) fragment.openFragment(loginFragment)
                else if (fragment.activity is HomeActivity) {
                    (fragment.activity as HomeActivity).addFragment(loginFragment, true)
                } else {
                    // The fallback adds into the host fragment's own id if it has one, else into
                    // android.R.id.content. addToBackStack(null) lets Back remove the added
                    // screen.
                    val containerId = if (fragment.id != View.NO_ID) fragment.id else android.R.id.content
                    fragment.parentFragmentManager.beginTransaction()
                        .add(containerId, loginFragment)
                        .addToBackStack(null)
                        .commit()
                }
            }
            is AccessNotAllowed -> {
                // The flag is cleared before the product lookup, so it stays false even when the
                // lookup fails and the branch returns early.
                PremiumAccessHelper.purchaseFlowActive = false
                val productId = ParcelUtils.findProductId(featureId, defaultData, extra)
                if (productId == null) {
                    // A null product id only logs and returns. No screen opens and neither
                    // onAccessGranted nor onDismiss runs.
                    SentryLogcatAdapter.e("PremiumAccessHelper", "Product not found for module type: $featureId")
                    return
                }
                val paymentHelper = PremiumPurchaseFragment()
                val bundle = Bundle()
                bundle.putString("feature_id", featureId)
                bundle.putBoolean("is_premium_purchase", true)
                bundle.putBoolean("exit_app_on_cancel", exitOnCancel)
                paymentHelper.arguments = bundle
                // The caller can reach the purchase fragment through holder as soon as it is
                // created, before it is shown.
                holder.element = paymentHelper
                // Kind 0 reads productId, loginRef, activity and dialogHelper as its first to
                // fourth arguments, so this order must match the casts in PurchaseCallback2.
                paymentHelper.purchaseAction = PurchaseCallback2(productId, loginRef, activity, dialogHelper, 0)
                // closeAction is only replaced when onDismiss is given, so the fragment keeps its
                // own default otherwise.
                if (onDismiss != null) {
                    paymentHelper.closeAction = onDismiss
                }
                if (fragment is BaseFragment<*, *, *>) fragment.openFragment(paymentHelper)
                else if (fragment.activity is HomeActivity) (fragment.activity as HomeActivity).addFragment(paymentHelper, true)
                else {
                    val containerId = if (fragment.id != View.NO_ID) fragment.id else android.R.id.content
                    fragment.parentFragmentManager.beginTransaction()
                        .add(containerId, paymentHelper)
                        .addToBackStack(null)
                        .commit()
                }
            }
            is DifferentAccountResult -> {
                Log.d("PremiumAccessHelper", "Purchase not allowed: Google Play found but not in backend")
                CommonUtils.showLogs("[IAP Feature] Purchase not allowed - different account")
                // dialogHelper shows a bottom sheet; what its button does depends on the
                // ErrorSheetShower's required flag.
                dialogHelper.invoke(
                    "Purchase cannot be completed",
                    "This purchase is linked to another account. Please sign in with the correct account."
                )
            }
            is PendingResult -> {
                Log.d("PremiumAccessHelper", "Purchase pending: Pending Verification")
                CommonUtils.showLogs("[IAP Feature] Purchase verification pending")
                dialogHelper.invoke(
                    "Purchase pending verification",
                    "Your purchase is in pending verification. Please try again in some time."
                )
            }
        }
    }
}
