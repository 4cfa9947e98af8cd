package app.premium

import app.obrilix.android.network.models.iap.IAPTransactionModel
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Records a purchase with the store backend once Play's product details are known (null when Play
 * had none): the details give the purchase type and the price.
 */
class IapTransactionCallback(
    private val purchase: Purchase,
    private val deviceUuid: String,
    private val productId: String,
    private val apiUrl: String,
    private val authorization: String
) : (ProductDetails?) -> Unit {

    override fun invoke(productDetails: ProductDetails?) {
        val originalJson = JSONObject(purchase.originalJson)
        val orderId = originalJson.optString("orderId")
        val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice
            ?: productDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
        val transaction = IAPTransactionModel(
            "android",
            "android",
            deviceUuid,
            productId,
            purchase.purchaseToken,
            if (orderId.isEmpty()) null else orderId,
            originalJson.optString("packageName"),
            originalJson.optLong("purchaseTime"),
            purchase.quantity,
            null,
            purchase.signature,
            purchase.originalJson,
            purchase.accountIdentifiers?.obfuscatedAccountId,
            PremiumAccessHelper.getPurchaseType(purchase, productDetails?.productType),
            null,
            price
        )
        CoroutineScope(Dispatchers.IO).launch {
            PremiumAccessHelper.postIapTransaction(apiUrl, transaction, authorization)
        }
    }
}
