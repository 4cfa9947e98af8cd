package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.obrilix.android.interfaces.ProductPagingInterface
import app.obrilix.android.network.models.asyncDashboard.Value
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.custompost.AMSProductListener

/**
 * What the wishlist screen shows beside its product list view, which draws the products: with no
 * products, the empty text, a tap on which asks listener to reload the list; with products, nothing
 * more. The item and button handlers are the products' own, which the list view reports.
 */
@Composable
fun WishListComposeView(
    items: List<Value>,
    isGridView: Boolean,
    onItemClick: (AMSPostListValue) -> Unit,
    onImageButtonClick: (AMSPostListValue) -> Unit,
    onButtonClick: (AMSPostListValue) -> Unit,
    listener: ProductPagingInterface,
    amsProductListListener: AMSProductListener
) {
    if (items.isEmpty()) Text("No products found", Modifier.padding(16.dp).clickable { listener.refreshList() })
}
