/*
 * Runs one of several settings actions when invoked with no argument, chosen by kind, with obj as
 * the target. Kinds 0 and 1 write enabled into the fragment's settingsValue and rebuild the
 * settings view from it. Kind 1 also passes the flag to ThemeColors.setOfflineMode and then reacts
 * to the network state on the HomeActivity. Any other kind treats obj as a nullable no-argument
 * function and calls it only when enabled is false.
 */
package app.ui

import app.obrilix.android.databinding.FragmentSettingsComposeBinding
import app.obrilix.android.network.API
import app.obrilix.android.ui.activities.HomeActivity

import com.obvomex.baselibrary.utils.CommonUtils

import app.theme.ThemeColors
import connectivity.BottomSheetListener
import app.theme.ShopUtils

class SettingsInvoker(val kind: Int, val enabled: Boolean, val obj: Any?) : () -> Unit {
    /**
     * Builds the kind 0 invoker, with the fragment stored as obj.
     */
    constructor(fragment: SettingsFragment, enabled: Boolean) : this(0, enabled, fragment)

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val fragment = this.obj as SettingsFragment
                val settingsValue = fragment.settingsValue
                // The toggle value is written into the shared settingsValue before
                // createSettingsUi, so the rebuilt view shows the new state.
                settingsValue.offlineModeToggleChecked = this.enabled
                (fragment.getBinding() as FragmentSettingsComposeBinding).settingsView.createSettingsUi(settingsValue)
            }
            1 -> {
                val fragment = this.obj as SettingsFragment
                ThemeColors.setOfflineMode(fragment.requireContext(), this.enabled)
                val settingsValue = fragment.settingsValue
                settingsValue.offlineModeToggleChecked = this.enabled
                (fragment.getBinding() as FragmentSettingsComposeBinding).settingsView.createSettingsUi(settingsValue)
                val activity = fragment.requireActivity() as HomeActivity
                // The flag is read back after setOfflineMode has been called above.
                var enableOfflineMode = ThemeColors.isOfflineModeEnabled(fragment.requireContext())
                CommonUtils.showLogsError("-------------set network status called----------------")
                // Offline mode only applies while no network is available
                if (ShopUtils.isNetworkAvailable(activity)) {
                    enableOfflineMode = false
                }
                // This runs only when the flag is on and no network is found; it creates a
                // BottomSheetListener for the activity and sets networkViewModel's status to true.
                if (enableOfflineMode) {
                    BottomSheetListener(activity, activity.networkViewModel)
                    activity.networkViewModel.changestatus(true)
                }
                // The network is checked again here. For example, with the flag off, no network
                // and APPETIZE_BUILD false, the back stack is cleared and StartupFragment is
                // added; with the flag on, the bottom-sheet path above runs instead.
                if (!ShopUtils.isNetworkAvailable(activity) && !enableOfflineMode && !API.APPETIZE_BUILD) {
                    activity.clearBackStack()
                    activity.addFragment(StartupFragment(), true)
                }
            }
            else -> if (!this.enabled) {
                (this.obj as Function0<*>?)?.invoke()
            }
        }
    }
}
