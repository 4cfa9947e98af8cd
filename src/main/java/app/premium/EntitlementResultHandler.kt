/*
 * Maps the result of a Google Play entitlement check to the PremiumResult the listener finally
 * receives. The constructor picks kind by argument order: product id first gives kind 0, listener
 * first gives kind 1, so swapping the arguments changes the mapping.
 */
package app.premium

import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter

// kind 0 handles the Google Play result after the backend found nothing; kind 1 tags a Google Play grant.
class EntitlementResultHandler : (PremiumResult) -> Unit {
    val kind: Int
    val productId: String
    val callback: PremiumAccessListener

    constructor(productId: String, callback: PremiumAccessListener) {
        kind = 0
        this.productId = productId
        this.callback = callback
    }

    constructor(callback: PremiumAccessListener, productId: String) {
        kind = 1
        this.callback = callback
        this.productId = productId
    }

    override fun invoke(result: PremiumResult) {
        when (kind) {
            // Kind 0 example: AccessAllowed for product "p" becomes DifferentAccountResult("p"),
            // AccessNotAllowed becomes AccessNotAllowed("p", "No purchase found in both"), and any
            // other result passes through unchanged.
            0 -> when (result) {
                is AccessAllowed -> {
                    SentryLogcatAdapter.w("PremiumAccessHelper", "Google Play entitlement found but NOT in backend. Purchase is on different account. Restricting access: $productId")
                    callback.invoke(DifferentAccountResult(productId))
                }
                is AccessNotAllowed -> {
                    Log.d("PremiumAccessHelper", "Entitlement not found in backend or Google Play: $productId")
                    callback.invoke(AccessNotAllowed(productId, "No purchase found in both"))
                }
                else -> {
                    callback.invoke(result)
                }
            }

            else -> {
                // This branch handles any kind other than 0. Only a grant is rebuilt, with "Google
                // Play" as its source and this handler's product id; every other result is
                // forwarded as is.
                if (result is AccessAllowed) {
                    callback.invoke(AccessAllowed(productId, "Google Play"))
                } else {
                    callback.invoke(result)
                }
            }
        }
    }
}
