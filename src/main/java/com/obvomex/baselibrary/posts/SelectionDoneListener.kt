// The "Done" button of the app's multiple-choice dialog (an app dispatcher the build put in the vendor
// library's package). Joins the names of the selected options with "," and hands them to the submit
// callback, then closes the dialog.
package com.obvomex.baselibrary.posts

import android.view.View
import android.app.AlertDialog
import app.obrilix.android.network.models.checkoutFields.MultipleOptionData

class SelectionDoneListener(
    private val options: List<Any?>,
    private val submit: (Any?) -> Any?,
    private val kind: Int,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        submit(options.filterIsInstance<MultipleOptionData>().filter { it.isSelected }.joinToString(",") { it.name })
        dialog.dismiss()
    }
}
