// Stand-in for the vendor UI library (com.obvomex.baselibrary): one product line of an in-app purchase order
// (held by the first commit's AMSIapOrderDetailsValue, same package).
package com.obvomex.baselibrary.order

data class AMSOrderProductItem(
    val name: String = "",
    val quantity: Int = 0,
    val price: String = "",
    val imageUrl: String = ""
)
