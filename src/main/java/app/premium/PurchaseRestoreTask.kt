/*
 * Processes one purchases query result on the main thread. It adds purchased entries to the shared
 * collected list, logs the count and bumps the shared counter. Two tasks, one for INAPP (mode 0)
 * and one for SUBS, are expected to share the same list and a counter starting at 0. Whichever
 * finishes second invokes onResult with the combined total. A failed query still increments the
 * counter, so the callback fires even when one or both queries fail.
 */
package app.premium

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.ui.SwitchCallback
import kotlin.jvm.internal.Ref

class PurchaseRestoreTask(
    private val mode: Int,
    private val billingResult: BillingResult,
    private val purchases: Collection<Purchase>,
    private val collected: ArrayList<Purchase>,
    private val counter: Ref.IntRef,
    private val onResult: SwitchCallback,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                var purchaseCount = 0
                // 0 is the billing OK response code; pending and other purchase states are
                // dropped.
                if (billingResult.responseCode == 0) {
                    purchases.filterTo(ArrayList()) { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .also { subList ->
                            collected.addAll(subList)
                            purchaseCount = subList.size
                            Log.d("PremiumAccessHelper", "Found $purchaseCount INAPP purchases")
                        }
                } else {
                    Log.e(
                        "PremiumAccessHelper",
                        "Failed to query INAPP purchases: ${billingResult.debugMessage}"
                    )
                }
                val i = counter.element + 1
                counter.element = i
                // Fires only on the second completion. For example, if INAPP finds 1 and SUBS
                // finds 2, the later task reports 3. A third task sharing the counter would not
                // fire again.
                if (i == 2) {
                    val count = collected.size
                    Log.d(
                        "PremiumAccessHelper",
                        "Restore purchases completed. Total purchases found: $count"
                    )
                    onResult.invoke(collected.size)
                }
            }

            else -> {
                var subsPurchaseCount = 0
                if (billingResult.responseCode == 0) {
                    purchases.filterTo(ArrayList()) { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .also { subsList ->
                            collected.addAll(subsList)
                            subsPurchaseCount = subsList.size
                            Log.d("PremiumAccessHelper", "Found $subsPurchaseCount SUBS purchases")
                        }
                } else {
                    Log.e(
                        "PremiumAccessHelper",
                        "Failed to query SUBS purchases: ${billingResult.debugMessage}"
                    )
                }
                val i2 = counter.element + 1
                counter.element = i2
                // Same completion check as the INAPP branch, so the order in which the two tasks
                // arrive does not matter.
                if (i2 == 2) {
                    val count2 = collected.size
                    Log.d(
                        "PremiumAccessHelper",
                        "Restore purchases completed. Total purchases found: $count2"
                    )
                    onResult.invoke(collected.size)
                }
            }
        }
    }
}
