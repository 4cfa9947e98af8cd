/*
 * Bridges an access result to the UI by posting a new AccessResultRunnable that carries the result
 * and the eleven stored values. The fields are passed on in constructor order: productId becomes
 * the runnable's featureId, purchaseRef its holder and verifiedRef its loginRef.
 */
package app.premium

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.obrilix.android.network.models.defaultData.DefaultData
import kotlin.jvm.internal.Ref

class PurchaseResultPoster(
    val onGranted: () -> Unit,
    val productId: String,
    val defaultData: DefaultData?,
    val extra: Any?,
    val exitOnCancel: Boolean,
    val purchaseRef: Ref.ObjectRef<Any?>,
    val onDenied: (() -> Unit)?,
    val fragment: Fragment,
    val dialogHelper: ErrorSheetShower,
    val verifiedRef: Ref.ObjectRef<Any?>,
    val activity: FragmentActivity,
) : (PremiumResult) -> Unit {

    // The result is handled on the main thread.
    override fun invoke(result: PremiumResult) {
        // Because this always posts, the result is handled after the caller returns, even when
        // invoke is already on the main thread.
        Handler(Looper.getMainLooper()).post(
            AccessResultRunnable(result, onGranted, productId, defaultData, extra, exitOnCancel, purchaseRef, onDenied, fragment, dialogHelper, verifiedRef, activity)
        )
    }
}
