// Stand-in for the vendor UI library (com.obvomex.baselibrary): a list of posts (title, date, author,
// bookmark mark) with ad slots above and below. Pages through the PagingData it is given or shows a
// list; a tap reports the post. Bookmark changes are broadcast to every instance.
package com.obvomex.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingData
import com.obvomex.baselibrary.standin.RowList
import com.obvomex.baselibrary.standin.StandInColumn
import java.util.Collections
import java.util.WeakHashMap

class AMSPostListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSPostListListener? = null
    private var imageRatio = ""
    private var imageShape = ""
    private var bookmarkScreen = false
    private var bookmarkIds: Set<Long> = emptySet()
    private val topAd = LinearLayout(context)
    private val bottomAd = LinearLayout(context)
    private val message: TextView
    private val list = RowList<AMSPostListValue>(context, ::label) { item, index ->
        listener?.onItemClickedPageDetail(item)
        listener?.onItemClickedPageDetail(item, false, index)
    }

    init {
        addView(topAd)
        message = note("", false)
        addView(list)
        addView(bottomAd)
        instances.add(this)
    }

    private fun label(p: AMSPostListValue): String {
        val marked = p.showBookMark && (p.bookMarkStatus || p.itemId?.toLongOrNull() in bookmarkIds)
        return listOfNotNull(
            (if (marked) "★ " else "") + (p.itemTitle ?: ""),
            p.dateString?.takeIf { p.showDate }, p.authorName?.takeIf { p.showAuthor },
            p.itemDesc?.takeIf { p.showExcerpt }
        ).joinToString("\n")
    }

    fun setListener(l: AMSPostListListener) { listener = l }
    fun setImageRatio(r: String) { imageRatio = r }
    fun setImageShape(s: String) { imageShape = s }

    fun createPostList(grid: Boolean, largeCard: Boolean, horizontalCard: Boolean) = list.grid(if (grid) 2 else 1)

    suspend fun updateGridView(d: PagingData<AMSPostListValue>) { list.grid(2); show(d) }
    suspend fun updateListView(d: PagingData<AMSPostListValue>) { list.grid(1); show(d) }
    fun setPosts(data: PagingData<AMSPostListValue>, refreshing: Boolean) = show(data)
    fun getPostListAdapterResponse(d: PagingData<AMSPostListValue>) = show(d)

    /** The app's own paging adapter, if it is a RecyclerView adapter, replaces the stand-in rows. */
    fun setAdapter(adapter: Any?, refreshing: Boolean) {
        (adapter as? androidx.recyclerview.widget.RecyclerView.Adapter<*>)?.let { list.adapter = it }
    }

    private fun show(d: PagingData<AMSPostListValue>) {
        message.visibility = GONE
        list.show(d)
    }

    fun updateData(force: Boolean) { if (force) list.paged.refresh() else list.refresh() }

    fun showTimeOut(show: Boolean = true) {
        message.text = "Connection timed out"
        message.visibility = if (show) VISIBLE else GONE
        if (show) message.setOnClickListener { listener?.onRefreshButtonClick() }
    }

    fun isBookmarkFragment() { bookmarkScreen = true }

    fun updateBookmarksList(ids: List<Long?>) = refreshAdapterData(ids)

    fun refreshAdapterData(ids: List<Long?>) {
        bookmarkIds = ids.filterNotNull().toSet()
        list.refresh()
    }

    fun removeItemById(id: Long) {
        bookmarkIds = bookmarkIds - id
        list.show(list.items().filter { it.itemId?.toLongOrNull() != id })
        refreshCountFromAdapter()
    }

    fun showEmptyBookmark() {
        message.text = "No bookmarks yet"
        message.visibility = VISIBLE
    }

    fun refreshCountFromAdapter() { if (bookmarkScreen && list.items().isEmpty()) showEmptyBookmark() }

    fun getTopAdView(): LinearLayout = topAd
    fun getBottomAdView(): LinearLayout = bottomAd

    companion object {
        private val instances: MutableSet<AMSPostListComposeView> = Collections.newSetFromMap(WeakHashMap())

        /** Tells every post list which posts are bookmarked now. */
        @JvmStatic
        fun triggerBookmarkUpdate(ids: List<Long?>) = instances.forEach { it.refreshAdapterData(ids) }
    }
}
