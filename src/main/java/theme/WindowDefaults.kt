package theme

import android.view.Window
import app.obrilix.android.network.models.defaultData.DefaultData
import extensions.applyDefaultData

/** The window bars in the store's header colour (see extensions.applyDefaultData). */
fun Window.applyWindowDefaults(defaultData: DefaultData?) = applyDefaultData(defaultData)
