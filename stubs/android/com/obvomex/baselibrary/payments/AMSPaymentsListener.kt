// Stand-in for the vendor UI library (com.obvomex.baselibrary): the payment method the user picked.
package com.obvomex.baselibrary.payments

interface AMSPaymentsListener {
    fun onItemClicked(item: AMSPaymentsValue)
}
