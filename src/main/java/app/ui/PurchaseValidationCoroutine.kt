/*
 * Decides what follows a purchase check. A failed check reports false to the callback, and a user
 * who may not proceed is sent to login after the login view model is reset. A user who may proceed
 * goes to the address form unless the profile billing has both a postcode and a phone, in which
 * case the IAP order is posted.
 */
package app.ui

import androidx.room.h_2
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.userProfile.Billing
import app.viewmodels.LoginViewModel
import com.android.billingclient.api.ProductDetails
import core.PricePair
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PurchaseValidationCoroutine(
    val resultHolder: PricePair,
    val shouldProceed: Boolean,
    val fragment: ProductDetailsFragment,
    val productId: String,
    val callback: h_2,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The first slot must hold a Boolean, and any other value, including null, throws on the
        // cast.
        if (this.resultHolder.first as Boolean) {
            if (this.shouldProceed) {
                val userProfileData = ApiData.getInstance().getUserProfileData(this.fragment.requireContext())
                val billing: Billing? = userProfileData?.billing
                if (billing != null) {
                    val postcode = billing.postcode
                    if (!postcode.isNullOrEmpty() && !billing.phone.isNullOrEmpty()) {
                        val productDetails = this.resultHolder.second
                        // With a null product nothing happens: no order is posted and no
                        // navigation occurs.
                        if (productDetails != null) {
                            this.fragment.postIapOrder(productDetails as ProductDetails, this.productId)
                        }
                    } else {
                        this.fragment.openFragment(AddressFragment())
                    }
                } else {
                    this.fragment.openFragment(AddressFragment())
                }
            } else {
                (this.fragment.cartViewModel2.value as LoginViewModel).reset()
                this.fragment.openFragment(LoginFragment())
            }
        } else {
            this.callback.invoke(false)
        }
    }
}
