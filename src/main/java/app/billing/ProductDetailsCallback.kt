package app.billing

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.PurchaseCheckContinuation
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlinx.coroutines.launch

/**
 * Hands Play's product details to the purchase check on the fragment's main scope: a match with
 * productId reports (true, details), anything else, an empty answer included, (false, null).
 */
class ProductDetailsCallback(
    private val onResult: (Pair<Boolean, ProductDetails?>) -> Unit,
    private val fragment: Fragment,
    private val productId: String
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val details = productDetailsList.firstOrNull()
        if (details == null) {
            fragment.lifecycleScope.launch { onResult(Pair(false, null)) }
        } else {
            fragment.lifecycleScope.launch(block = PurchaseCheckContinuation(productId, details, onResult))
        }
    }
}
