// The app's click dispatcher that the build put in the vendor library's package. Kind 5: "Pay now" on
// an order's details opens the payment screen for that order (checkout URL first, else payment URL),
// as the order list does.
package com.obvomex.baselibrary.posts

import android.os.Bundle
import android.view.View
import app.obrilix.android.network.models.order.CreateOrderResponse
import app.ui.PaymentsFragment
import base.BaseFragment

class PostsClickListener(
    private val target: Any?,
    private val host: Any?,
    private val kind: Int,
    private val view: View?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 5) return
        val order = target as? CreateOrderResponse ?: return
        val bundle = Bundle()
        bundle.putString("payment_url", order.order_checkout_payment_url.takeUnless { it.isNullOrEmpty() } ?: order.payment_url)
        bundle.putString("order_id", order.id.toString())
        bundle.putBoolean("from_my_order", true)
        (host as BaseFragment<*, *, *>).openFragment(PaymentsFragment().apply { arguments = bundle })
    }
}
