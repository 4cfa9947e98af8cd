package app.ui

import androidx.room.h_2
import app.coroutine.SuspendLambda
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.userProfile.Billing
import app.viewmodels.LoginViewModel
import com.android.billingclient.api.j_2
import core.Empty
import core.PricePair
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PurchaseValidationCoroutine(
    val resultHolder: PricePair,
    val shouldProceed: Boolean,
    val fragment: InAppPurchaseFragment,
    val productId: String?,
    val callback: h_2,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<*> {
        return PurchaseValidationCoroutine(this.resultHolder, this.shouldProceed, this.fragment, this.productId, this.callback, continuation)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(coroutineScope, continuation) as PurchaseValidationCoroutine).invokeSuspend(Empty.INSTANCE)
    }

    override fun invokeSuspend(obj: Any?): Any {
        if (this.resultHolder.first as Boolean) {
            if (this.shouldProceed) {
                val userProfileData = ApiData.getInstance().getUserProfileData(this.fragment.requireContext())
                val billing: Billing? = userProfileData?.billing
                if (billing != null) {
                    val postcode = billing.postcode
                    if (!postcode.isNullOrEmpty() && !billing.phone.isNullOrEmpty()) {
                        val productDetails = this.resultHolder.second
                        if (productDetails != null) {
                            this.fragment.postIapOrder(productDetails as j_2, this.productId)
                        }
                    } else {
                        this.fragment.openFragment(CheckoutFragment())
                    }
                } else {
                    this.fragment.openFragment(CheckoutFragment())
                }
            } else {
                (this.fragment.cartViewModel2.value as LoginViewModel).reset()
                this.fragment.openFragment(LoginFragment())
            }
        } else {
            this.callback.invoke(false)
        }
        return Empty.INSTANCE
    }
}
