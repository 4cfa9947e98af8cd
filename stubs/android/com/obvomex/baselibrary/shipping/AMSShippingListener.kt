// Stand-in for the vendor UI library (com.obvomex.baselibrary): the shipping method the user picked.
package com.obvomex.baselibrary.shipping

interface AMSShippingListener {
    fun onItemClicked(item: AMSShippingListComposeValue)
}
