package app.ui

import android.content.Context

import app.callbacks.ProductDetailsListener
import app.obrilix.android.BaseApplication

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

// Coroutine body that queries the details of an in-app product and hands them to the purchase check.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class ProductQueryCoroutine(
    @JvmField val fragment: ProductListComposeFragment,
    @JvmField val productId: String,
    @JvmField val callback: (Any?) -> Unit,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Rethrows a failure passed in on resume; once that passes, the body runs straight through
     * without suspending.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val resultHandler = androidx.room.h_2(callback, 8)
        // Defaults to false when the flag was never written, so a fresh install is treated as
        // logged out.
        val loggedIn = fragment.requireContext().getSharedPreferences(
            "CMS_SHARED_PREFERENCES",
            Context.MODE_PRIVATE
        ).getBoolean("isLoggedIn", false)
        val billingCheckHandler =
            BillingCheckHandler(2, fragment, productId, resultHandler, loggedIn)
        val product = com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder()
        product.setProductId(productId)
        product.setProductType("inapp")
        // Queries a single product, always as an in-app item rather than a subscription.
        val productList = listOf(product.build())
        val productDetailsParams = com.android.billingclient.api.QueryProductDetailsParams.newBuilder()
        productDetailsParams.setProductList(productList)
        (fragment.getApplication2() as BaseApplication).billingClient
            .queryProductDetailsAsync(
                productDetailsParams.build(),
                ProductDetailsListener(fragment, billingCheckHandler, 7, productId)
            )
        // The details arrive later through the listener, so this returns before the query
        // completes.
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProductQueryCoroutine(fragment, productId, callback, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        (create(p1, p2) as ProductQueryCoroutine).invokeSuspend(Result.success(Unit))
        return Unit
    }
}
