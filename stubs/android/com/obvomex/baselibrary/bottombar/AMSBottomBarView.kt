// Stand-in for the vendor UI library (com.obvomex.baselibrary): the home screen's bottom bar, one
// labelled item per tab; a tap selects it and reports its position, and an item can carry a count.
package com.obvomex.baselibrary.bottombar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class AMSBottomBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titles = ArrayList<String>()
    private val badges = HashMap<Int, Int>()
    private var selected = 0
    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        setBackgroundColor(Color.WHITE)
    }

    fun setItems(items: List<String>) {
        titles.clear()
        titles.addAll(items)
        render()
    }

    fun setOnItemSelectedListener(onSelected: (Int) -> Unit) {
        listener = onSelected
    }

    fun setSelectedItem(position: Int) {
        selected = position
        render()
    }

    fun setBadge(position: Int, count: Int) {
        badges[position] = count
        render()
    }

    private fun render() {
        removeAllViews()
        val padding = (12 * resources.displayMetrics.density).toInt()
        titles.forEachIndexed { position, title ->
            val count = badges[position] ?: 0
            addView(TextView(context).apply {
                text = if (count > 0) "$title ($count)" else title
                gravity = Gravity.CENTER
                setPadding(0, padding, 0, padding)
                setTextColor(if (position == selected) Color.parseColor("#3064F9") else Color.DKGRAY)
                setTypeface(typeface, if (position == selected) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener {
                    setSelectedItem(position)
                    listener?.invoke(position)
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
