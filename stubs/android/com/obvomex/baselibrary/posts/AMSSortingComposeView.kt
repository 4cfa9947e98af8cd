// Stand-in for the vendor UI library (com.obvomex.baselibrary): the sorting bottom sheet. One row per
// option (the chosen one marked); a tap reports position, name and that it is now chosen.
package com.obvomex.baselibrary.posts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvomex.baselibrary.standin.StandInColumn

class AMSSortingComposeView : BottomSheetDialogFragment() {
    private var value = AMSSortingValue()
    private var listener: AMSSortingListener? = null

    fun setSortingList(v: AMSSortingValue, flag: Boolean) { value = v }

    fun setListener(l: AMSSortingListener) { listener = l }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StandInColumn(inflater.context).apply {
            button("✕") { listener?.onCloseClick(); dismiss() }
            value.sortingList.forEachIndexed { i, option ->
                button((if (option.sortCheck) "✓ " else "") + option.sortName) {
                    listener?.onItemClick(i, option.sortName, true)
                    dismiss()
                }
            }
        }
}
