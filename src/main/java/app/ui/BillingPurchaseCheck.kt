package app.ui

import com.android.billingclient.api.j_2

/**
 * Reports a match only when the details' c field equals expectedId; otherwise reports false with
 * null details.
 */
internal class BillingPurchaseCheck(private val expectedId: String, private val details: j_2, private val callback: BillingCheckHandler) :
    SuspendFunction {
    override suspend operator fun invoke() {
        if (expectedId == details.c) {
            callback.invoke(PricePair(
                true, details
            )
        )
        } else {
            callback.invoke(PricePair<Boolean, j_2?>(false, null))
        }
    }
}
