/*
 * Handles two appearance-screen callbacks chosen by type: 0 applies a picked title-bar left button
 * type, and any other type stores the new color mode and restarts the UI at AnimationActivity.
 */
package app.ui

import android.content.Intent
import app.obrilix.android.ui.activities.AnimationActivity
import app.theme.ThemeColors
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSColorUtils

internal class TitleBarAndThemeClick(private val type: Int, private val fragment: AppearanceFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (type) {
            0 -> {
                // The cast throws ClassCastException unless the value passed with type 0 is a
                // LeftButtonType.
                val it = value as AMSTitleBar.LeftButtonType
                fragment.setTitleBar(
                    it,
                    fragment,
                )
            }
            else -> {
                // Any type other than 0 must receive a ColorMode, or this cast throws.
                val mode = value as AMSColorUtils.ColorMode
                ThemeColors.setColorMode(mode, fragment.requireContext())
                val intent = Intent(fragment.requireContext(), AnimationActivity::class.java)
                fragment.startActivity(intent)
                // After AnimationActivity is started, finishAffinity closes this activity and
                // those below it in the task that share its affinity.
                fragment.requireActivity().finishAffinity()
            }
        }
    }
}
