/*
 * Re-evaluates the orders screen's swipe-refresh state on every scroll event of the attached list.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.FragmentMyOrdersBinding
import fragments.MyOrdersFragment

/**
 * Enables swipe-refresh only when the list is at top.
 */
class SwipeRefreshScrollListener(
    private val owner: MyOrdersFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        // canScrollVertically(-1) is false once nothing is left above, so refresh is enabled
        // exactly then and disabled mid-list.
        super.onScrolled(recyclerView, dx, dy)
        (owner.binding as FragmentMyOrdersBinding).swipeRefresh.setEnabled(!recyclerView.canScrollVertically(-1))
    }
}
