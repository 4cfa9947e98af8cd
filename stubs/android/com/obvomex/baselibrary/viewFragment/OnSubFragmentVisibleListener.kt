// Stand-in for the vendor UI library (com.obvomex.baselibrary): a fragment shown again, released, or back online.
package com.obvomex.baselibrary.viewFragment

interface OnSubFragmentVisibleListener {
    fun onVisibleAgain()
    fun onRelease() {}
    fun onNetworkAvailable() {}
}
