// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the redeem-rewards box asks of and reports to its screen.
package com.obvomex.baselibrary.redeemRewards

interface AMSRedeemRewardsListener {
    fun onRedeemClick(points: String)
    /** The host formats the money value of [points]. */
    fun getPointsToPrice(points: String): String
}
