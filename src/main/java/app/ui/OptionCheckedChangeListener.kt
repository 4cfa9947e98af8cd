/*
 * Passes a checkbox's new checked state to one of two targets, chosen by kind. Kinds 0 and 1 share
 * the same code: they mark the option in target's list whose name matches the checkbox in source.
 * Any other kind forwards the change to AMSMergeAppsAdapter.onMergeAppCheckedChanged, with target
 * as the adapter and source as the merge-app model. target and source are untyped, so kind must
 * match what they hold or a cast fails at click time.
 */
package app.ui

import android.widget.CheckBox
import android.widget.CompoundButton

import app.obrilix.android.network.models.checkoutFields.MultipleOptionData

import com.obvomex.baselibrary.mergeapp.AMSMergeAppsAdapter
import com.obvomex.baselibrary.model.AMSMergeAppModel

class OptionCheckedChangeListener(
    val kind: Int,
    val target: Any,
    val source: Any
) : CompoundButton.OnCheckedChangeListener {

    @Suppress("UNCHECKED_CAST")
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val value = target
                val value2 = source
                // first throws NoSuchElementException when no name matches. With duplicate names,
                // only the earliest entry is updated.
                val selectedOptionData = (value as ArrayList<MultipleOptionData>).first { it.name == (value2 as CheckBox).text }
                selectedOptionData.isSelected = isChecked
            }
            1 -> {
                val value = target
                val value2 = source
                val selectedOptionData = (value as ArrayList<MultipleOptionData>).first { it.name == (value2 as CheckBox).text }
                selectedOptionData.isSelected = isChecked
            }
            else -> {
                val ams = source as AMSMergeAppModel
                AMSMergeAppsAdapter.onMergeAppCheckedChanged(target as AMSMergeAppsAdapter, ams, buttonView, isChecked)
            }
        }
    }
}
