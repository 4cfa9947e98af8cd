// Stand-in for the vendor UI library (com.obvomex.baselibrary): one shipping method row (with the reward points the screen adds).
package com.obvomex.baselibrary.shipping

data class AMSShippingListComposeValue(
    @JvmField var id: String? = null,
    @JvmField var title: String? = null,
    @JvmField var method_id: String? = null,
    @JvmField var price: String? = null,
    @JvmField var currencySymbol: String = "",
    @JvmField var rewardPointsAvailable: Int = 0,
    @JvmField var rewardPointsValue: Int = 0
) {
    fun setId(v: String?) { id = v }
    fun setTitle(v: String?) { title = v }
    fun setMethod_id(v: String?) { method_id = v }
    fun setPrice(v: String?) { price = v }
    fun setCurrencySymbol(v: String) { currencySymbol = v }
}
