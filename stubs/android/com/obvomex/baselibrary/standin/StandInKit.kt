// Stand-in for the vendor UI library (com.obvomex.baselibrary): the plain Android widgets the
// stand-in screen views are drawn with (a column of texts, fields, buttons and images, and a tappable
// row list that shows a plain list or pages through a PagingData).
package com.obvomex.baselibrary.standin

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel

fun colorOf(hex: String?, alpha: Float? = 1f): Int? =
    runCatching { ColorUtils.setAlphaComponent(Color.parseColor(hex), ((alpha ?: 1f) * 255).toInt()) }.getOrNull()

fun colorOf(item: AMSColorItem?): Int? = colorOf(item?.hex, item?.alpha)

fun colorOf(model: AMSColorModel?): Int? = colorOf(model?.colorList?.firstOrNull())

/** A vertical column; each screen view rebuilds its content with these helpers. */
open class StandInColumn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun text(s: CharSequence?, color: Int? = null, parent: ViewGroup = this): TextView =
        TextView(context).also {
            it.text = s ?: ""
            color?.let(it::setTextColor)
            parent.addView(it)
        }

    fun button(label: CharSequence?, color: Int? = null, textColor: Int? = null, onClick: () -> Unit): Button =
        Button(context).also {
            it.text = label ?: ""
            color?.let(it::setBackgroundColor)
            textColor?.let(it::setTextColor)
            it.setOnClickListener { onClick() }
            addView(it)
        }

    fun field(hint: CharSequence?, password: Boolean = false, text: CharSequence? = null): EditText =
        EditText(context).also {
            it.hint = hint
            it.setText(text ?: "")
            if (password) it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            addView(it)
        }

    fun image(url: String?): ImageView? =
        if (url.isNullOrEmpty()) null else ImageView(context).also { it.load(url); addView(it) }

    /** A text shown only while [show] is true, e.g. an error under a field. */
    fun note(s: CharSequence?, show: Boolean): TextView = text(s).also { it.visibility = if (show) View.VISIBLE else View.GONE }
}

/**
 * Rows of [label]; a tap calls [onTap] with the item and its position. Shows a list or pages through a
 * PagingData. With [buttons], each row is a card: its label, then the buttons it names for the item.
 */
class RowList<T : Any>(
    context: Context,
    private val label: (T) -> CharSequence?,
    private val buttons: ((T, Int) -> List<Pair<String, () -> Unit>>)? = null,
    private val onTap: (T, Int) -> Unit
) : RecyclerView(context) {
    private var list: List<T> = emptyList()

    inner class Row(val card: View, val textView: TextView) : ViewHolder(card)

    private fun row(parent: ViewGroup): Row {
        val text = TextView(parent.context).apply {
            setPadding(24, 24, 24, 24)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        if (buttons == null) return Row(text, text)
        return Row(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(text)
        }, text)
    }

    private fun bind(holder: Row, item: T?, position: Int) {
        holder.textView.text = item?.let(label) ?: ""
        holder.textView.setOnClickListener { item?.let { onTap(it, position) } }
        val card = holder.card as? LinearLayout ?: return
        card.removeViews(1, card.childCount - 1)
        if (item != null) buttons?.invoke(item, position)?.forEach { (text, action) ->
            card.addView(Button(card.context).also { it.text = text; it.setOnClickListener { action() } })
        }
    }

    val plain = object : Adapter<Row>() {
        override fun getItemCount() = list.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = row(parent)
        override fun onBindViewHolder(holder: Row, position: Int) = bind(holder, list[position], position)
    }

    val paged = object : PagingDataAdapter<T, Row>(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem === newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem === newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = row(parent)
        override fun onBindViewHolder(holder: Row, position: Int) = bind(holder, getItem(position), position)
    }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = plain
    }

    fun grid(columns: Int) {
        layoutManager = if (columns > 1) GridLayoutManager(context, columns) else LinearLayoutManager(context)
    }

    fun show(items: List<T>) {
        list = items.toList()
        adapter = plain
        plain.notifyDataSetChanged()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var paging: Job? = null

    /** Pages through [data] (replacing what was shown); returns at once. */
    fun show(data: PagingData<T>) {
        adapter = paged
        paging?.cancel()
        paging = scope.launch { paged.submitData(data) }
    }

    /** Redraws the rows (after their items changed). */
    fun refresh() = adapter?.notifyDataSetChanged()

    /** What the list holds now. */
    fun items(): List<T> = if (adapter === paged) paged.snapshot().items else list
}

/** One radio button per label, the [checked] one selected; returns the group (its checked id = index). */
fun StandInColumn.choices(labels: List<CharSequence>, checked: Int): android.widget.RadioGroup =
    android.widget.RadioGroup(context).also { group ->
        labels.forEachIndexed { i, label ->
            group.addView(android.widget.RadioButton(context).apply { id = i + 1; text = label })
        }
        if (checked in labels.indices) group.check(checked + 1)
        addView(group)
    }

/** Index of the checked radio button, or -1. */
val android.widget.RadioGroup.checkedIndex: Int get() = checkedRadioButtonId - 1
