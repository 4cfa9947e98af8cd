/*
 * Implements two unrelated callback interfaces over the same five untyped fields, each read by
 * casting at call time. As a product-details listener it treats them as product id, activity,
 * billing client, success handler and error handler, then buys the matching product on the main
 * looper. As a task completion listener it passes the same five fields, by position, with the task
 * to the merge view's location handler. The values given to the constructor must fit the interface
 * that will call it, or the casts throw ClassCastException.
 */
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
     * Both kinds go on in the main looper, because the billing library may call back off the main
     * thread: the product found is bought, else the error callback hears why.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        // These casts fail at callback time, not at construction, if the listener was built with
        // values meant for onComplete.
        val productId = this.productId as String
        val activity = this.activity as Activity
        val billingClient = this.billingClient as BillingClient
        val onSuccess = this.retryAction as androidx.room.k_2
        val onError = this.resultCallback as androidx.room.e
        Handler(Looper.getMainLooper()).post {
            // The lookup runs inside the post. An empty list or a list without this id gives null.
            val productDetails = productDetailsList.firstOrNull { it.productId == productId }
            // A response code other than OK and a missing product both end up in the same "Product
            // not found" message. The billing library's own debug message is not passed on.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetails != null) {
                PremiumAccessHelper.launchPurchaseFlow(activity, billingClient, productDetails, onSuccess, onError)
            } else {
                onError.invoke("Product not found")
            }
        }
    }

    // Also used as a task completion listener by the merge view's map.
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        // The fields are cast by position, in the order productId, activity, billingClient,
        // retryAction, resultCallback, whatever their names say.
        AMSMergeComposeView.handleFusedLocationTaskCompletion(productId as Ref.ObjectRef<Any?>, activity as CameraPositionState, billingClient as MutableState<Any?>, retryAction as MutableState<Any?>, resultCallback as MutableState<Any?>, task)
    }
}
