// Stand-in for the vendor UI library (com.obvomex.baselibrary): a detail view that draws code snippets
// as monospace blocks; touching or tapping a block copies its code. Its static entry points are the
// ones the app's merged click/touch dispatchers call.
package com.obvomex.baselibrary.custompages

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.obvomex.baselibrary.standin.StandInColumn

class AMSPageDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    /** Snippets waiting to be drawn by [`AMSPageDetailView$createCodeView$1`]. */
    @JvmField val pendingCode = ArrayList<String>()

    fun createCodeView(code: String) {
        pendingCode.add(code)
        post { `AMSPageDetailView$createCodeView$1`.applyCodeView(this) }
    }

    /** Draws one code block. */
    fun addCodeBlock(code: String) {
        text(code).apply {
            typeface = Typeface.MONOSPACE
            setOnTouchListener { v, event -> a(this@AMSPageDetailView, code, v, event) }
            setOnClickListener { onPageDetailClick(this@AMSPageDetailView, it) }
        }
    }

    private fun copy(code: CharSequence) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("code", code))
    }

    companion object {
        /** Touch on a code block: lifting the finger copies [input]. */
        @JvmStatic
        fun a(owner: AMSPageDetailView, input: String, v: View, event: MotionEvent): Boolean {
            if (event.action != MotionEvent.ACTION_UP) return false
            owner.copy(input)
            return true
        }

        /** Tap on a code block copies its text. */
        @JvmStatic
        fun onPageDetailClick(owner: AMSPageDetailView, v: View) {
            (v as? TextView)?.text?.let(owner::copy)
        }
    }
}
