// Stand-in for the vendor UI library (com.obvomex.baselibrary): a product list (name, price, stock)
// with filter/sort/grid buttons and a result count. Pages through the PagingData it is given, or shows
// the wishlist items it is given; a tap opens the product, and the timeout/empty states can also be
// drawn inside the screen's own Compose content. Each card has a heart (where the app shows wishlists)
// and a cart button (where the app enables it, on a simple product not out of stock); the grid
// button switches the layout and tells the app.
package com.obvomex.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import com.obvomex.baselibrary.standin.RowList
import com.obvomex.baselibrary.standin.StandInColumn

class AMSProductListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSProductListener? = null
    private var imageShape = ""
    private var imageRatio = ""
    private var grid = false
    private var wishlist = false
    private val count = text("")
    private val filter: Button = button("Filter") { listener?.onFilterClicked() }
    private val sort: Button = button("Sort") { listener?.onSortingClicked() }
    private val toggle: Button = button("▦ / ☰") {
        showAsGrid(!grid)
        listener?.toggleProductsUi(grid)
    }
    private val message: TextView = note("", false)
    private val progress: TextView = note("…", true)
    private val list = RowList<AMSPostListValue>(context, ::label, ::cardButtons) { item, _ -> listener?.openProductDetails(item) }

    init {
        addView(list)
    }

    private fun label(p: AMSPostListValue): String =
        listOfNotNull(p.itemTitle, p.salePrice?.takeIf { it.isNotEmpty() } ?: p.price, p.stockString)
            .filter { it.isNotEmpty() }.joinToString("\n")

    /**
     * A heart hands the app the card's wishlist state (the app asks to add a card it shows unwished);
     * on the wishlist itself it asks to take the product off, and the card goes once the app says so.
     */
    private fun cardButtons(p: AMSPostListValue, position: Int): List<Pair<String, () -> Unit>> {
        val id = p.itemId ?: return emptyList()
        val buttons = ArrayList<Pair<String, () -> Unit>>()
        if (wishlist) buttons.add("♥" to { listener?.wishlistClicked(id, false) { ok -> if (ok) list.show(list.items().filter { it !== p }) } })
        else if (p.showWishList) buttons.add((if (p.wishListed) "♥" else "♡") to {
            val wished = !p.wishListed
            // The cards shown when the app answers (the list may have paged in anew meanwhile) take the new state.
            listener?.wishlistClicked(id, p.wishListed) { ok -> if (ok) { list.items().filter { it.itemId == id }.forEach { it.wishListed = wished }; list.refresh() } }
        })
        if (p.enableAddToCart && p.stockQuantity != 0 && p.type == "simple") buttons.add("Add to cart" to { listener?.addToCart(p, position) })
        return buttons
    }

    fun setListener(l: AMSProductListener) { listener = l }
    fun setImageShape(s: String) { imageShape = s }
    fun setImageRatio(r: String) { imageRatio = r }

    /** Two cards a row in a grid, one in a list. */
    private fun showAsGrid(grid: Boolean) {
        this.grid = grid
        list.grid(if (grid) 2 else 1)
    }

    fun createProductList(grid: Boolean, showFilter: Boolean, showSort: Boolean) {
        showAsGrid(grid)
        filter.visibility = if (showFilter) VISIBLE else GONE
        sort.visibility = if (showSort) VISIBLE else GONE
    }

    fun isWishlist(b: Boolean) { wishlist = b }
    fun isGridView(): Boolean = grid

    /** New pages keep the layout that [createProductList] or the grid button set. */
    suspend fun updateGridView(d: PagingData<AMSPostListValue>) = present(d)
    suspend fun updateListView(d: PagingData<AMSPostListValue>) = present(d)

    private fun present(d: PagingData<AMSPostListValue>) {
        message.visibility = GONE
        list.show(d)
    }

    fun addwishlistData(items: List<AMSPostListValue>) {
        message.visibility = GONE
        list.show(items)
        hideProgressBar()
    }

    fun itemRemoved(index: Int, grid: Boolean) {
        list.show(list.items().filterIndexed { i, _ -> i != index })
    }

    fun clearProductList() = list.show(emptyList())
    fun updateData(force: Boolean) { if (force) list.paged.refresh() else list.refresh() }
    fun hideProgressBar() { progress.visibility = GONE }
    fun hideLoadMoreGrid() = hideProgressBar()
    fun hideLoadMoreList() = hideProgressBar()
    fun count(total: String) { count.text = total }
    fun updateFilterIcon(active: Boolean) { filter.text = if (active) "Filter •" else "Filter" }

    fun showTimeOut(show: Boolean) {
        message.text = "Connection timed out"
        message.visibility = if (show) VISIBLE else GONE
        message.setOnClickListener { listener?.onRefreshButtonClick() }
        if (show) hideProgressBar()
    }

    /** The timeout state in the view itself. */
    fun SetTimeOut() = showTimeOut(true)

    /** The timeout state drawn inside the screen's Compose content; retry asks the host to reload. */
    @Composable
    fun SetTimeOut(show: Boolean = true) {
        if (show) TextButton(onClick = { listener?.onRefreshButtonClick() }) { Text("Connection timed out") }
    }

    @Composable
    fun CreateEmptyProducts() {
        Text("No products found")
    }
}
