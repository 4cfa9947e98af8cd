/*
 * Runs one of three settings actions picked by kind. Kinds 0 and 1 call p0 on the host
 * HomeActivity, then open the language or the appearance screen. Any other value restores
 * purchases.
 */
package app.ui

import app.obrilix.android.ui.activities.HomeActivity

internal class AccountClickHandler(
    private val fragment: SettingsFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (fragment.requireActivity() as HomeActivity).p0()
                fragment.openFragment(LanguageFragment())
            }
            1 -> {
                (fragment.requireActivity() as HomeActivity).p0()
                fragment.openFragment(AppearanceFragment())
            }
            else -> fragment.onRestorePurchaseClicked()
        }
    }
}
