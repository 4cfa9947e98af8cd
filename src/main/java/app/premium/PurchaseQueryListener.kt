/*
 * Receives one purchases query result from the billing client and posts a PurchaseRestoreTask to
 * the main looper. As a result, all processing of the shared list and counter runs on one thread.
 * Mode 0 stands for the INAPP query and any other value for SUBS.
 */
package app.premium

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import app.ui.SwitchCallback
import kotlin.jvm.internal.Ref

class PurchaseQueryListener(
    private val mode: Int,
    private val list: ArrayList<Purchase>,
    private val counter: Ref.IntRef,
    private val onResult: SwitchCallback
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        when (mode) {
            // Mode 0 is passed on unchanged; every other value becomes 1.
            0 -> Handler(Looper.getMainLooper()).post(
                PurchaseRestoreTask(0, billingResult, purchases, list, counter, onResult)
            )

            else -> Handler(Looper.getMainLooper()).post(
                PurchaseRestoreTask(1, billingResult, purchases, list, counter, onResult)
            )
        }
    }
}
