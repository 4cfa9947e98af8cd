package app.premium

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.obvomex.baselibrary.mergeapp.AMSMergeComposeView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.maps.android.compose.CameraPositionState
import java.io.Serializable
import kotlin.jvm.internal.Ref

class BillingResultListener(
    val productId: Serializable,
    val activity: Any,
    val billingClient: Any,
    val retryAction: Any,
    val resultCallback: Any,
    val kind: Int,
) : ProductDetailsResponseListener, OnCompleteListener<Any?> {

    /**
     * Both kinds post the same runnable to the main looper, differing only in the trailing kind,
     * because the billing library may call back off the main thread.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        when (kind) {
            0 -> Handler(Looper.getMainLooper()).post(
                ProductDetailsResponseRunnable(billingResult, productDetailsList, this.productId as String, this.activity as Activity, this.billingClient as BillingClient, this.retryAction as androidx.room.k_2, this.resultCallback as androidx.room.e, 0)
            )

            else -> Handler(Looper.getMainLooper()).post(
                ProductDetailsResponseRunnable(billingResult, productDetailsList, this.productId as String, this.activity as Activity, this.billingClient as BillingClient, this.retryAction as androidx.room.k_2, this.resultCallback as androidx.room.e, 1)
            )
        }
    }

    // Also used as a task completion listener by the merge view's map.
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        // In this role the constructor slots carry map state instead of billing values; the casts
        // must match how the merge view built this listener.
        AMSMergeComposeView.handleFusedLocationTaskCompletion(productId as Ref.ObjectRef<Any?>, activity as CameraPositionState, billingClient as MutableState<Any?>, retryAction as MutableState<Any?>, resultCallback as MutableState<Any?>, task)
    }
}
