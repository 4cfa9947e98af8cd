package app.ui

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.obrilix.android.R
import app.obrilix.android.network.models.asyncDashboard.Attribute

/**
 * Binds one variation attribute row of the product page (item_product_variants, into its ComposeView):
 * its name and option chips.
 */
class VariationClickListener(val fragment: ProductDetailsFragment, val kind: Int) : (Int, Any, List<Any>, View) -> Unit {
    override fun invoke(position: Int, item: Any, items: List<Any>, view: View) {
        view.findViewById<ComposeView>(R.id.propertyDataComposeView).setContent { fragment.createVariationAttributeLayout(item as Attribute) }
    }
}
