package styling

import android.view.Window
import app.obrilix.android.network.models.defaultData.DefaultData
import extensions.applyDefaultData

/** The window bars in the store's header colour (see extensions.applyDefaultData). */
object WindowStyler {
    fun applyToWindow(window: Window, defaultData: DefaultData?) = window.applyDefaultData(defaultData)
}
