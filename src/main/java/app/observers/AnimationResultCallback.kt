/*
 * Receives results for the animation screen as a single-argument callback and casts the value to
 * the type its kind expects. Kind 0 stores a message, kind 1 reacts to a connectivity flag, and
 * every other kind shows the value as a short toast. Kind 1 reuses this class with kind 3 as the
 * language download callback.
 */
package app.observers

import android.widget.Toast
import app.obrilix.android.R
import app.obrilix.android.ui.activities.AnimationActivity
import app.theme.ThemeColors
import app.ui.StartupFragment
import com.obvomex.baselibrary.utils.AMSLanguageUtils

class AnimationResultCallback(
    private val activity: AnimationActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val message = value as String
                AnimationActivity.initialState
                activity.messageText = message
            }
            1 -> {
                // A nullable flag. With offline mode on, false downloads the language model, true
                // shows offline content and null does nothing. With offline mode off, false adds
                // the startup fragment, and true or null shows fallback content.
                val isOffline = value as Boolean?
                AnimationActivity.initialState
                val themeNotifier = ThemeColors.headerBackgroundColorModel
                if (ThemeColors.isOfflineModeEnabled(activity)) {
                    if (isOffline != null) {
                        if (!isOffline) {
                            val languageCode =
                                activity.getString(R.string.language_code)
                            AMSLanguageUtils.downloadLanguageStaticModel(
                                languageCode,
                                AnimationResultCallback(activity,  3)
                            )
                            if (activity.showContent) {
                                activity.cvMain.setContent { ContentLambda(activity, 3).displayUi() }
                            }
                        } else if (activity.showContent) {
                            activity.cvMain.setContent { ContentLambda(activity, 4).displayUi() }
                        }
                    }
                } else if (isOffline == false) {
                    val fm = activity.supportFragmentManager
                    val transaction = fm.beginTransaction()
                    transaction.add(R.id.fragment_container_layout, StartupFragment())
                    transaction.commit()
                } else if (activity.showContent) {
                    activity.cvMain.setContent { ContentLambda(activity, 5).displayUi() }
                }
                // Cleared after every kind 1 result, whichever branch ran.
                ThemeColors.animationsEnabled = false
            }
            2 -> {
                val errorMessage = value as String
                AnimationActivity.initialState
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val errorMessage = value as String
                AnimationActivity.initialState
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
