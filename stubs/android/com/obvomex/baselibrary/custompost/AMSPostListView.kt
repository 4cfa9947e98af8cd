// Stand-in for the vendor UI library (com.obvomex.baselibrary): the container of the related-products
// list on a product's page; updatedRelatedProductsList redraws what it holds.
package com.obvomex.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.obvomex.baselibrary.standin.StandInColumn

class AMSPostListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    fun updatedRelatedProductsList() {
        for (i in 0 until childCount) (getChildAt(i) as? RecyclerView)?.adapter?.notifyDataSetChanged()
        requestLayout()
    }
}
