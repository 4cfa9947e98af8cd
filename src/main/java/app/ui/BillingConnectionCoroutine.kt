/*
 * Restores purchases for the fragment's context using the application's billing client, and
 * returns the result of that call.
 */
package app.ui

import app.obrilix.android.BaseApplication
import app.premium.IapOrdersStore

suspend fun MyOrdersFragment.billingConnectionCoroutine(
    bApp: BaseApplication
) = IapOrdersStore.restorePurchases(requireContext(), bApp.billingClient)
