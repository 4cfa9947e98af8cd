package app.ui

import com.android.billingclient.api.ProductDetails

/**
 * Reports a match only when the details' c field equals expectedId; otherwise reports false with
 * null details.
 */
internal class BillingPurchaseCheck(private val expectedId: String, private val details: ProductDetails, private val callback: BillingCheckHandler) :
    SuspendFunction {
    override suspend operator fun invoke() {
        if (expectedId == details.productId) {
            callback.invoke(PricePair(
                true, details
            )
        )
        } else {
            callback.invoke(PricePair<Boolean, ProductDetails?>(false, null))
        }
    }
}
