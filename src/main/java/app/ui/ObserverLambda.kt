package app.ui

import com.obvomex.baselibrary.payments.AMSPaymentsComposeValue

/**
 * One callback for several senders: kind 3 puts a translated label on the payment button value;
 * the other kinds (7 removed from, 8 added to the wishlist) hand the outcome to target.
 */
class ObserverLambda(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            3 -> (target as AMSPaymentsComposeValue).setText(p1 as String)
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Boolean) -> Unit).invoke(p1 as Boolean)
            }
        }
    }
}
