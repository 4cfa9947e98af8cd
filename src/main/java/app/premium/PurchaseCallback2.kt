package app.premium

import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.obrilix.android.BaseApplication
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.defaultData.DefaultData
import billing.BillingReconnectListener
import com.obvomex.baselibrary.utils.CommonUtils
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.jvm.internal.Ref
import app.theme.ShopUtils
import app.ui.HomeFragment
import app.ui.MultisiteLaunchRunnable
import app.ui.ProductListComposeFragment
import app.ui.SplashFragment

// Shared callback; [kind] selects the action: 0 starts a purchase, 1 opens a category product list,
// anything else finishes app start-up after fonts are loaded.
class PurchaseCallback2 : () -> Unit {
    val kind: Int
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * The four-string form always builds kind 1; firstArg holds the title and secondArg the
     * fragment, matching the slots that branch reads.
     */
    constructor(homeFragment: HomeFragment, categoryTitle: String, categoryId: String, count: String) {
        kind = 1
        secondArg = homeFragment
        firstArg = categoryTitle
        thirdArg = categoryId
        fourthArg = count
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val productId = firstArg as String
                // The chosen product id is written back through this shared reference so the
                // caller can read which product the purchase started for.
                val productIdRef = secondArg as Ref.ObjectRef<Any?>
                val activity = thirdArg as FragmentActivity
                val errorSheetShower = fourthArg as ErrorSheetShower
                Log.d("PremiumAccessHelper", "Initiating purchase flow for: $productId")
                // The flag is cleared before any check, so an empty id or a missing billing client
                // still leaves no purchase flow marked active.
                PremiumAccessHelper.purchaseFlowActive = false
                productIdRef.element = productId
                val errorHandler = androidx.room.e(errorSheetShower, 11)
                val successHandler = androidx.room.k_2(7)
                // An empty id is reported through the error handler and never reaches the billing
                // client.
                if (productId.isEmpty()) {
                    SentryLogcatAdapter.e("PremiumAccessHelper", "Invalid product ID: empty")
                    errorHandler.invoke("Invalid product ID")
                } else {
                    // A context that is not a BaseApplication gives a null client and takes the
                    // "Billing not available" path instead of throwing.
                    val application = activity.applicationContext as? BaseApplication
                    val billingClient = application?.billingClient
                    if (billingClient == null) {
                        SentryLogcatAdapter.e("PremiumAccessHelper", "BillingClient not initialized")
                        errorHandler.invoke("Billing not available")
                    } else if (!billingClient.isReady) {
                        SentryLogcatAdapter.e("PremiumAccessHelper", "BillingClient not ready, attempting to reconnect...")
                        billingClient.startConnection(
                            BillingReconnectListener(activity, billingClient, productId, successHandler, errorHandler)
                        )
                    } else {
                        PremiumAccessHelper.launchPurchase(activity, billingClient, productId, successHandler, errorHandler)
                    }
                }
            }

            1 -> {
                val homeFragment = secondArg as HomeFragment
                val productListComposeFragment = ProductListComposeFragment()
                val settingsData = ApiData.getInstance().getSettingsData(homeFragment.requireContext())
                val catalogSortOrder = ShopUtils.getCatalogSortOrder(settingsData)
                val order = catalogSortOrder.second
                val orderBy = catalogSortOrder.first
                val msgCategoryTitle = firstArg as String
                val categoryId = thirdArg as String

                val bundle = Bundle()
                bundle.putString("productListTitle", msgCategoryTitle)
                bundle.putString(
                    "product_url",
                    homeFragment.defaultData.api_version_info?.api_ams_wc_get_search_products?.apiUrl + "?category=" + categoryId + "&category_title=" + msgCategoryTitle
                )
                bundle.putString(
                    "filter_url",
                    homeFragment.defaultData.api_version_info?.api_ams_wc_get_product_attributes_and_terms?.apiUrl + "?category=" + categoryId
                )
                bundle.putString("order", order)
                bundle.putString("order_by", orderBy)
                // Both URLs take the same category id, so the product list and its filters cover
                // one category.
                bundle.putBoolean("is_sticky", true)
                bundle.putString("count", fourthArg as String)
                HomeFragment.putIapArguments(bundle, "product_cat", "product_cat", "product", "taxonomy")
                productListComposeFragment.arguments = bundle
                homeFragment.openFragment(productListComposeFragment)
            }

            else -> {
                (firstArg as Handler).removeCallbacks(secondArg as MultisiteLaunchRunnable)
                CommonUtils.showLogs("[NorreTroManager] \u2705 Font loading completed - proceeding with app initialization")
                (thirdArg as SplashFragment).proceedWithInitialization(fourthArg as DefaultData)
            }
        }
    }
}
