// Stand-in for the vendor UI library (com.obvomex.baselibrary): a round floating icon the user can drag
// inside its parent; a tap (without dragging) runs the action given to setOnIconClick.
package com.obvomex.baselibrary.floatingIcon

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.obvomex.baselibrary.utils.drawableOf
import kotlin.math.abs

class AMSFloatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun createFloatIcon(model: AMSFloatingModel, @DrawableRes icon: Int) {
        setImageResource(icon)
        background = drawableOf(model.viewBackgroundColor).apply { shape = GradientDrawable.OVAL }
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    /** Drags follow the finger, kept inside [parent]; a tap runs [onClick]. */
    @SuppressLint("ClickableViewAccessibility")
    fun setOnIconClick(parent: ViewGroup, anchor: View?, activity: Activity, onClick: () -> Unit) {
        setOnClickListener { onFloatingIconClick(onClick, it) }
        val slop = ViewConfiguration.get(context).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var dragging = false
        setOnTouchListener { v, e ->
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> { downX = e.rawX - v.x; downY = e.rawY - v.y; dragging = false }
                MotionEvent.ACTION_MOVE -> {
                    val x = (e.rawX - downX).coerceIn(0f, (parent.width - v.width).coerceAtLeast(0).toFloat())
                    val y = (e.rawY - downY).coerceIn(0f, (parent.height - v.height).coerceAtLeast(0).toFloat())
                    if (dragging || abs(x - v.x) > slop || abs(y - v.y) > slop) { dragging = true; v.x = x; v.y = y }
                }
                MotionEvent.ACTION_UP -> if (!dragging) v.performClick()
            }
            true
        }
    }

    companion object {
        @JvmStatic
        fun onFloatingIconClick(action: Function0<Unit>, v: View) { action() }
    }
}
