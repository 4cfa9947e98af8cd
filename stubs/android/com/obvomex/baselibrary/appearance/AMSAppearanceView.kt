// Stand-in for the vendor UI library (com.obvomex.baselibrary): the light/dark/system picker. One
// radio button per mode, labelled by the app; a change is reported at once.
package com.obvomex.baselibrary.appearance

import android.content.Context
import android.util.AttributeSet
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.standin.checkedIndex
import com.obvomex.baselibrary.standin.choices
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSColorUtils

class AMSAppearanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    fun createAppearanceView(
        value: AMSAppearanceValue,
        modes: List<AMSColorUtils.ColorMode>,
        names: List<String>,
        onLeftButton: (AMSTitleBar.LeftButtonType) -> Unit,
        onModeSelected: (AMSColorUtils.ColorMode) -> Unit
    ) {
        removeAllViews()
        button("←") { onLeftButton(value.titleBarLeftButton) }
        text(value.titleHeading)
        val group = choices(names, modes.indexOf(value.selectedAppearance))
        group.setOnCheckedChangeListener { g, _ ->
            modes.getOrNull(g.checkedIndex)?.let {
                value.selectedAppearance = it
                onModeSelected(it)
            }
        }
        text(value.version)
    }
}
