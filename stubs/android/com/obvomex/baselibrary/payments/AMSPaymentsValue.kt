// Stand-in for the vendor UI library (com.obvomex.baselibrary): one payment method row.
package com.obvomex.baselibrary.payments

class AMSPaymentsValue(
    @JvmField var id: String? = null,
    @JvmField var title: String? = null,
    @JvmField var desc: String? = null,
    @JvmField var image: String? = null,
    @JvmField var isChecked: Boolean = false
) {
    fun setId(v: String) { id = v }
    fun setTitle(v: String) { title = v }
}
