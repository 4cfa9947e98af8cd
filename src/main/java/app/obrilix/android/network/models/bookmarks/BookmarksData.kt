/*
 * Holds a list of PostsDataItem entries; each override only hands off to ArrayList, so it behaves
 * exactly like the plain list.
 */
package app.obrilix.android.network.models.bookmarks

import app.obrilix.android.network.models.postsData.PostsDataItem

class BookmarksData : ArrayList<PostsDataItem>(){
    override fun contains(element: PostsDataItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PostsDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PostsDataItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first entry equal to element, and returns false without changing the list
     * when nothing matches.
     */
    override fun remove(element: PostsDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): PostsDataItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
