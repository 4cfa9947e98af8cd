package app.observers

import android.view.View
import app.obrilix.android.ui.activities.HomeActivity
import app.ui.CustomPostListFragment
import app.ui.PageListFragment

/** A tab whose root screen is a page list. */
class ExtendedFabPage(val fragment: PageListFragment)

/** A tab whose root screen is a custom post list. */
class ExtendedFabList(val fragment: CustomPostListFragment)

/** The tab's floating button: back to the page list at the root of the tab. */
class ExtendedFabPageClick(private val home: HomeActivity, private val fab: ExtendedFabPage, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fab.fragment.isAdded) home.clearBackStack()
    }
}

/** The tab's floating button: back to the post list at the root of the tab. */
class ExtendedFabListClick(private val home: HomeActivity, private val fab: ExtendedFabList, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fab.fragment.isAdded) home.clearBackStack()
    }
}
