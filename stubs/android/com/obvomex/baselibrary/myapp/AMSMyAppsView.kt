// Stand-in for the vendor UI library (com.obvomex.baselibrary): the "my apps" list with a search field.
// Pages through the PagingData it is given (grid or list); search reloads the pages and keeps the rows
// whose text contains the query.
package com.obvomex.baselibrary.myapp

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.paging.PagingData
import androidx.paging.filter
import com.obvomex.baselibrary.standin.RowList
import com.obvomex.baselibrary.standin.StandInColumn

class AMSMyAppsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private val search = field("Search").apply { setOnEditorActionListener { tv, id, e -> handleEditorAction(this@AMSMyAppsView, tv, id, e) } }
    private val list = RowList<Any>(context, { it.toString() }) { _, _ -> }

    init {
        addView(list)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateGridView(d: PagingData<*>) { list.grid(2); show(d as PagingData<Any>) }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateListView(d: PagingData<*>) { list.grid(1); show(d as PagingData<Any>) }

    private fun show(d: PagingData<Any>) {
        val query = search.text.toString()
        list.show(if (query.isEmpty()) d else d.filter { it.toString().contains(query, ignoreCase = true) })
    }

    fun onRefreshApps() = list.paged.refresh()

    companion object {
        @JvmStatic
        fun handleEditorAction(v: AMSMyAppsView, tv: TextView?, actionId: Int, e: KeyEvent?): Boolean {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
            v.list.paged.refresh()
            return true
        }
    }
}
