package androidx.sqlite.db.framework

import app.obrilix.android.R
import android.view.View
import android.widget.CheckBox

import app.obrilix.android.network.models.checkoutFields.MultipleOptionData
import app.ui.OptionCheckedChangeListener

import kotlin.jvm.functions.Function4

// Mode 0 creates a cursor for a support query; any other mode binds an option checkbox row.
class OptionCheckboxBinder(
    val options: Any,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The four parameters carry a different meaning per mode, so every cast below depends on the
     * caller matching the mode chosen by kind.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when (kind) {
            else -> {
                // Any mode other than 0 treats p2 as the row model and p4 as the row view; p1 and
                // p3 are ignored.
                return kotlin.run {
                    val model = p2 as MultipleOptionData
                    val checkbox = (p4 as View).findViewById<CheckBox>(R.id.cb_common)
                    checkbox.text = model.name
                    checkbox.isChecked = model.isSelected
                    // The listener is given the whole option list held in options, so toggling one
                    // checkbox can update the shared list rather than only this row.
                    checkbox.setOnCheckedChangeListener(
                        OptionCheckedChangeListener(
                            0,
                            options as ArrayList<MultipleOptionData>,
                            checkbox
                        )
                    )
                    // Binding yields no value, so Unit is returned to satisfy the function type.
                    Unit
                }
            }
        }
    }
}
