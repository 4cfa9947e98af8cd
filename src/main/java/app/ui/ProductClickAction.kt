/*
 * Opens a tapped product either in a web view or in a new ProductDetailsFragment. The stored
 * default data's enable_web_view_interface_bool setting decides which. Before a details screen
 * opens, the product is saved in ApiData as the selected product, and its id goes in the
 * product_id argument.
 */
package app.ui

import android.os.Bundle
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.asyncDashboard.Value

class ProductClickAction(
    private val fragment: ProductDetailsFragment,
    private val product: Value,
    private val productId: Long
) : () -> Unit {
    override fun invoke() {
        // A null anywhere in this settings chain means the native details screen opens.
        if (ApiData.instance.getDefaultData(fragment.requireContext()).theme
                ?.app_settings?.product_settings?.enable_web_view_interface_bool == null){
            ApiData.instance.setSelectedProduct(fragment.requireContext(), product)
            val productFragment = ProductDetailsFragment()
            val bundle = Bundle()
            bundle.putLong("product_id", productId)
            productFragment.arguments = bundle
            fragment.openFragment(productFragment)
        } else {
            ApiData.instance.getDefaultData(fragment.requireContext()).theme
                ?.app_settings?.product_settings?.enable_web_view_interface_bool?.let { webViewInterface ->
                    if (webViewInterface == 1 && !product.permalink.isNullOrEmpty()) {
                        val customWebFragment = CustomWebFragment()
                        val bundle = Bundle()
                        bundle.putString("url", product.permalink)
                        customWebFragment.arguments = bundle
                        fragment.openFragment(customWebFragment)
                    } else {
                        ApiData.instance.setSelectedProduct(fragment.requireContext(), product)
                        val productFragment = ProductDetailsFragment()
                        val bundle = Bundle()
                        bundle.putLong("product_id", productId)
                        productFragment.arguments = bundle
                        fragment.openFragment(productFragment)
                    }
                }
        }

    }
}
