/*
 * Restores purchases into IapOrdersStore with the application's billing client, logging and
 * swallowing any Exception so a failed refresh does not propagate to the caller.
 */
package app.premium

import android.content.Context
import app.obrilix.android.BaseApplication
import io.sentry.android.core.SentryLogcatAdapter

class LocalOrdersRefresh(
    private val context: Context,
    private val app: BaseApplication
) {
    suspend fun run() {
        try {
            IapOrdersStore.restorePurchases(context, app.billingClient)
        } catch (e: Exception) {
            SentryLogcatAdapter.e("PremiumAccessHelper", "Local IAP orders refresh failed", e)
        }
    }
}
