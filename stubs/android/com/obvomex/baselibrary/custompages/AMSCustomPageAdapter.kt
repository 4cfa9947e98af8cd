// Stand-in for the vendor UI library (com.obvomex.baselibrary): the sections of a page/post detail,
// drawn by type: heading (with date, author and category links), title, image, HTML body (links go to
// the host) and tag links. Taps go to the page view's AMSCustomPageListener.
package com.obvomex.baselibrary.custompages

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.obvomex.baselibrary.posts.AMSFilterModel

class AMSCustomPageAdapter : RecyclerView.Adapter<AMSCustomPageAdapter.Section>() {
    private val sections = ArrayList<AMSCustomPagesValue>()
    var listener: AMSCustomPageListener? = null

    class Section(val box: LinearLayout) : RecyclerView.ViewHolder(box)

    fun addCustomView(index: Int, value: AMSCustomPagesValue) {
        val at = index.coerceIn(0, sections.size)
        sections.add(at, value)
        notifyItemInserted(at)
    }

    override fun getItemCount() = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Section(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Section, position: Int) {
        val box = holder.box
        val v = sections[position]
        box.removeAllViews()
        fun text(s: CharSequence?) = TextView(box.context).also { it.text = s ?: ""; box.addView(it) }
        fun links(list: List<AMSFilterModel>?, fromCategory: Boolean) = list.orEmpty().forEach { m ->
            box.addView(Button(box.context).apply {
                text = m.itemName
                setOnClickListener { listener?.onCatTagItemClick(m.itemId ?: "", m.itemName ?: "", fromCategory) }
            })
        }
        when (v.itemType) {
            AMSCustomPagesValue.CustomPagesType.POST_HEADING -> {
                links(v.categoryList, true)
                text(v.textValue)
                text(listOfNotNull(v.createdDate, v.author).joinToString(" · "))
            }
            AMSCustomPagesValue.CustomPagesType.TITLE -> text(v.textValue)
            AMSCustomPagesValue.CustomPagesType.IMAGE -> box.addView(ImageView(box.context).apply {
                if (v.isCenterCrop) scaleType = ImageView.ScaleType.CENTER_CROP
                load(v.imageLink)
                setOnClickListener { v.imageLink?.let { listener?.onImageButtonClick(it) } }
            })
            AMSCustomPagesValue.CustomPagesType.WEBVIEW -> {
                val html = SpannableStringBuilder(Html.fromHtml(v.textValue ?: "", Html.FROM_HTML_MODE_LEGACY))
                html.getSpans(0, html.length, URLSpan::class.java).forEach { span ->
                    val from = html.getSpanStart(span)
                    val to = html.getSpanEnd(span)
                    html.removeSpan(span)
                    html.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) { listener?.onWebviewRedirection(span.url) }
                    }, from, to, 0)
                }
                text(html).movementMethod = LinkMovementMethod.getInstance()
            }
            AMSCustomPagesValue.CustomPagesType.TAG_LIST -> links(v.tagsList, false)
            null -> {}
        }
    }

}
