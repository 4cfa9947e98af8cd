// Stand-in for the vendor UI library (com.obvomex.baselibrary): the "my apps" list with a search field
// and a logout button. Pages through the PagingData it is given (grid or list); taps, the submitted
// search and logout are reported to the app's listener. A failed load shows its message in place of
// the list.
package com.obvomex.baselibrary.myapp

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.obvomex.baselibrary.standin.RowList
import com.obvomex.baselibrary.standin.StandInColumn

class AMSMyAppsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSMyAppsListener? = null
    private val logout = button("Logout") { listener?.onLogoutClick() }
    private val search = field("Search").apply { setOnEditorActionListener { tv, id, e -> handleEditorAction(this@AMSMyAppsView, tv, id, e) } }
    private val error = note(null, false)
    private val list = RowList<Any>(context, { it.toString() }) { item, _ -> listener?.onItemClick(item) }

    init {
        addView(list)
        list.paged.addLoadStateListener { states ->
            val failed = (states.refresh as? LoadState.Error)?.error
            error.text = failed?.message.orEmpty()
            error.visibility = if (failed != null) VISIBLE else GONE
            list.visibility = if (failed != null) GONE else VISIBLE
        }
    }

    fun setMyAppsListener(l: AMSMyAppsListener) { listener = l }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateGridView(d: PagingData<*>) { list.grid(2); show(d as PagingData<Any>) }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateListView(d: PagingData<*>) { list.grid(1); show(d as PagingData<Any>) }

    private fun show(d: PagingData<Any>) = list.show(d)

    fun onRefreshApps() = list.paged.refresh()

    companion object {
        @JvmStatic
        fun handleEditorAction(v: AMSMyAppsView, tv: TextView?, actionId: Int, e: KeyEvent?): Boolean {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
            v.listener?.onSearchFinished(tv?.text?.toString() ?: "")
            return true
        }
    }
}
