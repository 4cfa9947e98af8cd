/*
 * Handles callback results for the home activity, with which choosing how value is read: as a
 * message to toast, as a flag that closes the task, opens a permission screen or reloads the
 * current tab, or as connectivity state that drives language-model downloads. Values are cast
 * without checks, so a value of the wrong type for its branch throws ClassCastException. Branches
 * 2 and 3 are also created here as the result callbacks of those downloads.
 */
package app.observers

import app.obrilix.android.R
import android.content.Intent
import android.widget.Toast
import app.obrilix.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import app.theme.ThemeColors
import app.obrilix.android.network.ApiData

class HomeActivityCallback(private val activity: HomeActivity, private val which: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val home = activity
        when (which) {
            0 -> {
                Toast.makeText(home, value as String, Toast.LENGTH_SHORT).show()
            }
            1 -> {
                // Only true finishes every activity in the task; false does nothing.
                if (value as Boolean) home.finishAffinity()
            }
            2 -> {
                val message = value as String
                Toast.makeText(home, message, Toast.LENGTH_SHORT).show()
            }
            3 -> {
                val message = value as String
                Toast.makeText(home, message, Toast.LENGTH_SHORT).show()
            }
            4 -> {
                val enabled = value as Boolean
                if (enabled) {
                    // Open the MIUI permission editor for this app
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                        putExtra("extra_pkgname", home.packageName)
                    }
                    home.startActivity(intent)
                }
            }
            5 -> {
                // A null value counts as no reload.
                val flag = value as Boolean?
                if (flag == true) {
                    // Clears the reload flag before queueing a rebuild of the selected tab's
                    // screen, starting at retry attempt 0 in mode 0.
                    home.chatViewModel.value.reloadRequired.postValue(false)
                    home.mBinding.homeContainer.post(HomeActivityPostTask(home, 0, 0))
                }
            }
            else -> {
                // Going by the strings chosen below, true means online and false offline; null
                // skips both downloads.
                val flag = value as Boolean?
                if (ApiData.getInstance().isLanguageEnabled(home) && flag != null) {
                    if (flag) {
                        home.updateFloatingIconVisibility(home.mBinding.imgAllApps)
                        // Only the online path honours the skip flag; the offline download always
                        // runs.
                        if (!ThemeColors.skipLanguageDownload) {
                            AMSLanguageUtils.downloadLanguageStaticModel(
                                home.getString(R.string.network_online),
                                HomeActivityCallback(home, 2)
                            )
                        }
                    } else {
                        home.updateFloatingIconVisibility(home.mBinding.imgAllApps)
                        AMSLanguageUtils.downloadLanguageStaticModel(
                            home.getString(R.string.network_offline),
                            HomeActivityCallback(home, 3)
                        )
                    }
                }
                // Reset on every pass, even when language is disabled or value is null, so a set
                // skip flag suppresses at most one online download.
                ThemeColors.skipLanguageDownload = false
            }
        }
    }
}
