/*
 * Handles a checkout button click by running guard checks in order, where each failed check ends
 * the click early. The checks are: the showError flag, a required login, an empty cart or missing
 * settings, and live network availability. After the checks, it builds a verification request from
 * the stored cart. It then sends that request to a configured endpoint or goes straight to
 * checkout. hasLoaded is set true before verification and reset to false when no verification URL
 * exists.
 */
package app.ui

import kotlinx.coroutines.launch

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.obrilix.android.R
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.cart.VerifyCartItems
import app.obrilix.android.network.models.settings.SettingsData
import app.theme.ShopUtils
import app.viewmodels.CartViewModel2
import app.viewmodels.LoginViewModel
import app.viewmodels.verifyCartBlock
import com.obvomex.baselibrary.button.AMSButtonComposeView

class CheckoutClickHandler(
    private val showError: Boolean,
    private val cartFragment: CartFragment,
    private val btnCheckout: AMSButtonComposeView,
    private val enableLogin: Boolean,
    private val settingsValue: SettingsData?
) : (View) -> Unit {
    override fun invoke(view: View) {
        // showError is fixed when the handler is constructed; the live network check further down
        // runs separately on each click.
        if (showError) {
            val toastMsg = btnCheckout.getResources().getString(R.string.internet_check)
            if (cartFragment.isAdded()) {
                Toast.makeText(
                    cartFragment.requireContext(),
                    toastMsg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }
        // Login is required only when enableLogin is set and the stored isLoggedIn flag is false
        // or absent. The login view model is reset before the login screen opens.
        if (enableLogin && !cartFragment.requireContext()
                .getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getBoolean("isLoggedIn", false)
        ) {
            (cartFragment.userViewModel.value as LoginViewModel)
                .reset()
            cartFragment.openFragment(LoginFragment())
            return
        }
        if (cartFragment.cartProducts.isEmpty() || settingsValue == null) {
            val toastMsg = btnCheckout.getResources().getString(R.string.noProducts)
            if (cartFragment.isAdded()) {
                Toast.makeText(
                    cartFragment.requireContext(),
                    toastMsg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }
        if (!ShopUtils.isNetworkAvailable(cartFragment.requireContext())) {
            if (cartFragment.isAdded()) {
                Toast.makeText(
                    cartFragment.requireContext(),
                    "Please check your internet connection to proceed with checkout.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }
        cartFragment.hasLoaded = true
        // Items are read from stored cart data, not from cartFragment.cartProducts. Every map gets
        // product_id, while quantity and variation_id are added only when non-empty, for example
        // {product_id=12, quantity=2}.
        val cartProducts = ApiData.getInstance()
            .getCartProducts(cartFragment.requireContext())
        val arrItems = ArrayList<HashMap<String, String>>()
        for (i in 0..<cartProducts.size) {
            val mapData = HashMap<String, String>()
            if (cartProducts[i].quantity.isNotEmpty()) {
                mapData["quantity"] = cartProducts[i].quantity

            }
            mapData["product_id"] = cartProducts[i].id.toString()
            if (cartProducts[i].variationId != null &&
                cartProducts[i].variationId!!.isNotEmpty()
            ) mapData["variation_id"] = cartProducts[i].variationId!!
            arrItems.add(mapData)
        }
        val verifyCartData = VerifyCartItems(arrItems)
        var updateUrl: String? = null
        val apiVersion = cartFragment.defaultData.api_version_info
        // Without a verify-cart URL, verification is skipped and checkout continues at once.
        if (apiVersion != null && apiVersion.api_ams_wc_post_verify_cart_items != null) updateUrl =
            apiVersion.api_ams_wc_post_verify_cart_items?.apiUrl
        if (updateUrl != null) {
            // The progress bar is shown before launching, and verifyCartBlock runs in the view
            // model's scope rather than the fragment's.
            cartFragment.binding.rlProgressBar.visibility = View.VISIBLE
            val vm = cartFragment.viewModel as CartViewModel2
            vm.viewModelScope.launch { verifyCartBlock(vm, verifyCartData, updateUrl!!) }
        } else {
            cartFragment.hasLoaded = false
            cartFragment.onCheckoutClicked()
        }
    }
}
