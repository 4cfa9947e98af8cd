// Stand-in for the vendor UI library (com.obvomex.baselibrary): the product filter screen. One check
// box per option under its group's name; Apply hands back the groups with the chosen options marked
// (selected) and counted (size); Clear asks the host to reload.
package com.obvomex.baselibrary.posts

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import com.obvomex.baselibrary.standin.StandInColumn

class AMSFilterComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSFilterComposeListener? = null

    fun setFilterListener(l: AMSFilterComposeListener) { listener = l }

    /** [selected] lists options chosen before (matched by id). */
    fun loadData(groups: List<AMSFilterModel>, selected: ArrayList<AMSFilterModel>) {
        removeAllViews()
        val chosenIds = selected.mapNotNull { it.itemId }.toSet()
        groups.forEach { group ->
            text(group.itemName)
            group.itemList.orEmpty().forEach { option ->
                if (option.itemId in chosenIds) option.isSelected = true
                addView(CheckBox(context).apply {
                    text = option.itemName
                    isChecked = option.isSelected
                    setOnCheckedChangeListener { _, on ->
                        option.isSelected = on
                        listener?.onItemListClick(option, false)
                    }
                })
            }
        }
        button("Clear") { listener?.onClearClick() }
        button("Apply") {
            groups.forEach { g -> g.size = g.itemList.orEmpty().count { it.isSelected } }
            listener?.onApplyClick(groups)
        }
    }
}
