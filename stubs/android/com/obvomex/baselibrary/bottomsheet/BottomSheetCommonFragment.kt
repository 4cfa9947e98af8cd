// Stand-in for the vendor UI library (com.obvomex.baselibrary): the common bottom sheet. Argument
// "bottom_sheet" = "custom_popup" shows the BottomSheetModel set with setConfig (title, description, cross,
// positive/negative buttons) and reports its buttons to the listener; "bottom_sheet_screen" = "language"
// asks to confirm a language change through dualButtonListener.
package com.obvomex.baselibrary.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import app.obrilix.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.drawableOf
import com.obvomex.baselibrary.utils.firstColor

class BottomSheetCommonFragment : BottomSheetDialogFragment() {

    fun interface Listener {
        fun onPositiveClick()
        fun onNegativeClick() {}
    }

    interface BottomSheetListener {
        fun onPositiveClicked(s: String)
        fun onNegativeClicked(s: String)
        fun onNeutralClicked(s: String)
        fun onDataSetSelected(s: String)
        fun onDataSelected(map: Map<String, Any?>?)
        fun onDataCancelled(map: Map<String, Any?>?)
        fun onItemDeleted(s: String)
    }

    @JvmField var config: BottomSheetModel? = null
    @JvmField var listener: Listener? = null
    private var sheetListener: BottomSheetListener? = null
    var dualButtonListener: BottomSheetDualButtonListener? = null

    fun setConfig(c: BottomSheetModel) { config = c }
    fun setListener(l: Listener) { listener = l }
    fun setListener(l: BottomSheetListener) { sheetListener = l }
    fun setListener(onPositive: () -> Unit) { listener = Listener { onPositive() } }

    private fun positive() {
        listener?.onPositiveClick()
        sheetListener?.onPositiveClicked("")
        dualButtonListener?.onPositiveButtonClick()
    }

    private fun negative() {
        listener?.onNegativeClick()
        sheetListener?.onNegativeClicked("")
        dualButtonListener?.onNegativeButtonClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        fun dp(v: Int) = (v * ctx.resources.displayMetrics.density).toInt()
        val language = arguments?.getString("bottom_sheet_screen") == "language"
        val model = if (language) BottomSheetModel().apply {
            dialogTitle = "Change language"
            dialogDescription = "Do you want to change the app language?"
            positiveButtonText = "Change"
            negativeButtonText = "Cancel"
            showCrossButton = true
        } else config ?: BottomSheetModel()

        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16), dp(16), dp(16), dp(32))
            background = drawableOf(null, dp(10).toFloat()).apply { setColor(AMSThemeColorUtils.getBottomSheetDefaultBackColor().toArgb()) }
        }
        fun label(text: String?, sp: Float, color: Int) = TextView(ctx).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
            setTextColor(color)
            AMSFontUtils.currentParagraphTypeface?.let { typeface = it }
            AMSLanguageUtils.downloadLanguageModelWithSourceString(text, "en") { setText(it) }
        }

        val header = LinearLayout(ctx).apply { gravity = Gravity.CENTER_VERTICAL }
        header.addView(label(model.dialogTitle, 20f, AMSThemeColorUtils.getBottomSheetTitleColor().toArgb()).apply {
            setTypeface(AMSFontUtils.currentHeadingTypeface ?: typeface, android.graphics.Typeface.BOLD)
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        if (model.showCrossButton) header.addView(ImageView(ctx).apply {
            contentDescription = "Close"
            setImageResource(R.drawable.ic_cross)
            setOnClickListener { negative(); dismiss() }
        }, LinearLayout.LayoutParams(dp(24), dp(24)))
        root.addView(header)
        if (!model.dialogDescription.isNullOrEmpty()) root.addView(
            label(model.dialogDescription, 14f, AMSThemeColorUtils.getBottomSheetTextColor().toArgb()),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(8) })

        val buttons = LinearLayout(ctx)
        val radius = AMSIconUtils.buttonCornerDp() * ctx.resources.displayMetrics.density
        fun button(text: String?, filled: Boolean, onClick: () -> Unit) = label(text, 16f,
            if (filled) firstColor(AMSColorUtils.buttonCustomTextColor, AMSThemeColorUtils.getDefaultBackgroundColor()).toArgb()
            else AMSThemeColorUtils.getBottomSheetCancelTextColor().toArgb()
        ).apply {
            gravity = Gravity.CENTER
            setPadding(0, dp(11), 0, dp(11))
            background = if (filled) drawableOf(AMSThemeColorUtils.getButtonBackColor(AMSColorUtils.getButtonBackgroundColor()), radius)
            else drawableOf(null, radius).apply { setStroke(dp(1), AMSThemeColorUtils.getBottomSheetButtonBorderColor().toArgb()) }
            setOnClickListener { onClick() }
        }
        val lp = { LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = dp(4); marginEnd = dp(4) } }
        if (!model.negativeButtonText.isNullOrEmpty()) buttons.addView(button(model.negativeButtonText, false) { negative() }, lp())
        if (!model.positiveButtonText.isNullOrEmpty()) buttons.addView(button(model.positiveButtonText, true) { positive() }, lp())
        if (buttons.childCount > 0) root.addView(buttons,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(20) })
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(config?.cancellableOnTouchOutside ?: true)
    }

    /** Closing the sheet by back or swipe counts as the negative choice of a confirmation. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dualButtonListener?.onNegativeButtonClick()
    }
}
