/*
 * Dispatches a click from a cart screen to one action, chosen by the integer mode fixed at
 * construction: reload the cart, route to rewards or login, or toggle the two redeem-rewards
 * cards.
 */
package app.ui

import android.content.Context
import android.view.View
import app.viewmodels.LoginViewModel

class ClickHandler2(
    private val host: CartFragment,
    private val redeemModeFlag2: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (redeemModeFlag2) {
            0 -> host.reloadCart()
            // Mode 1 continues only when ensureLoggedIn returns true. The stored isLoggedIn flag,
            // false when absent, then opens rewards or resets login and opens the login screen.
            1 -> if (host.ensureLoggedIn(
                    host.requireContext(),
                    host
                )
            ) {
                val sp = host.requireContext()
                    .getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                if (sp.getBoolean("isLoggedIn", false)) {
                    host.getCartViewModel()
                    host.openFragment(RewardsFragment())
                } else {
                    val userVM = host.getUserViewModel().value as LoginViewModel
                    userVM.resetLogin()
                    host.openFragment(LoginFragment())
                }
            }
            // Mode 2 shows the first redeem card, hides the second and reloads; any other mode
            // replays a click on the first card.
            2 -> {
                host.getBinding().cvRedeemRewards.setVisibility(View.VISIBLE)
                host.getBinding().cvRedeemRewards1.setVisibility(View.GONE)
                host.reloadCart()
            }
            else -> host.getBinding().cvRedeemRewards.performClick()
        }
    }
}
