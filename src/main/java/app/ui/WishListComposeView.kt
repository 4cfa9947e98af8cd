package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.obrilix.android.interfaces.ProductPagingInterface
import app.obrilix.android.network.models.asyncDashboard.Value
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.custompost.AMSProductListener

/**
 * The wishlist's products, two to a row in grid mode. A tap on a product goes to onItemClick; its
 * heart removes it from the wishlist through amsProductListListener and its cart button adds one to
 * the cart. With no products, a tap on the empty text asks listener to reload the list.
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
    if (items.isEmpty()) {
        Text("No products found", Modifier.padding(16.dp).clickable { listener.refreshList() })
        return
    }
    LazyVerticalGrid(columns = GridCells.Fixed(if (isGridView) 2 else 1)) {
        items(items) { product ->
            val value = AMSPostListValue().apply {
                itemId = product.id.toString()
                itemTitle = product.name
                inWishlist = true
            }
            Column(Modifier.fillMaxWidth().padding(8.dp).clickable { onItemClick(value) }) {
                Text(product.name.orEmpty())
                Text(product.sale_price?.takeIf { it.isNotEmpty() } ?: product.price.orEmpty())
                Row {
                    TextButton(onClick = {
                        onImageButtonClick(value)
                        amsProductListListener.wishlistClicked(value.itemId, false) {}
                    }) { Text("♥") }
                    TextButton(onClick = {
                        onButtonClick(value)
                        amsProductListListener.addToCart(value, 1)
                    }) { Text("Add to cart") }
                }
            }
        }
    }
}
