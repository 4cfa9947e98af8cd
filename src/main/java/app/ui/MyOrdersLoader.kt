/*
 * Gets the purchase list for MyOrdersFragment and submits it to the fragment's adapter as one
 * static PagingData. Then it shows or hides the empty-state views, working directly on the
 * fragment's adapter and binding.
 */
package app.ui

import android.view.View
import androidx.paging.PagingData
import app.obrilix.android.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.premium.IapOrdersStore

// Loads the orders, falling back to the locally stored records when the client is unavailable or loading fails.
internal suspend fun loadMyOrders(app: BaseApplication?, fragment: MyOrdersFragment) {
    val list = try {
        // The stored-records path runs on the calling dispatcher. Only the billing query is moved
        // to Dispatchers.IO.
        if (app == null || !app.billingClient.isReady) {
            val ctx = fragment.requireContext()
            IapOrdersStore.loadRecords(ctx)
        } else {
            withContext(Dispatchers.IO) {
                fragment.billingConnectionCoroutine(app)
            }
        }
    } catch (e: Exception) {
        IapOrdersStore.loadRecords(fragment.requireContext())
    }

    // Work resumes after loading, possibly once the fragment has detached. Returning here keeps
    // the adapter and binding untouched.
    if (!fragment.isAdded) return

    fragment.mAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, PagingData.from(list))
    if (fragment.isAdded) {
        fragment.hideShimmer()
        if (list.isEmpty()) {
            fragment.binding.rlNoOrders.visibility = View.VISIBLE
            fragment.binding.ivNoOrder.visibility = View.VISIBLE
        } else {
            fragment.binding.rlNoOrders.visibility = View.GONE
            fragment.binding.ivNoOrder.visibility = View.GONE
            fragment.binding.rvMyOrders.visibility = View.VISIBLE
        }
    }
}
