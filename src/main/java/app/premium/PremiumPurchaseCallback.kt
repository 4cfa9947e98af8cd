package app.premium

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.obrilix.android.interfaces.PurchaseCallback
import app.obrilix.android.network.models.defaultData.DefaultData
import com.android.billingclient.api.Purchase
import kotlin.jvm.internal.Ref

/**
 * The application's purchase callback while [PremiumAccessHelper.checkAccess] waits on a purchase:
 * [productIdRef] receives the product id when the purchase starts, [screenRef] holds the purchase
 * screen. Access is granted only for a purchased product that is the one this check started.
 */
class PremiumPurchaseCallback(
    val extra: Any?,
    val productIdRef: Ref.ObjectRef<Any?>,
    val moduleType: String,
    val data: DefaultData?,
    val screenRef: Ref.ObjectRef<Any?>,
    val fragment: Fragment,
    val activity: FragmentActivity,
    val onGranted: () -> Unit,
) : PurchaseCallback {

    override fun onPurchaseCompleted(purchase: Purchase) {
        val productId = productIdRef.element as? String ?: return
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || productId !in purchase.products) return
        Log.d("PremiumAccessHelper", "Purchase completed for module: $moduleType")
        Handler(Looper.getMainLooper()).post {
            PremiumAccessHelper.purchaseFlowActive = false
            (screenRef.element as? Fragment)?.let { screen ->
                if (screen.isAdded) screen.parentFragmentManager.beginTransaction().remove(screen).commitAllowingStateLoss()
            }
            screenRef.element = null
            if (fragment.isAdded) onGranted()
        }
    }

    override fun onPurchasePending(purchase: Purchase) {
        Log.d("PremiumAccessHelper", "Purchase pending for module: $moduleType")
    }

    override fun onPurchaseCancelled() {
        PremiumAccessHelper.purchaseFlowActive = false
    }

    override fun onPurchaseError() {
        PremiumAccessHelper.purchaseFlowActive = false
    }
}
