/*
 * Concrete ArrayList subtype holding CustomPageListItem values, giving the list a named class.
 */
package app.obrilix.android.network.models.customApi.pages

class CustomPageList : ArrayList<CustomPageListItem>(){
    /**
     * Each override here just calls ArrayList, so contains, indexOf and remove match items by
     * data-class equality across all fields.
     */
    override fun contains(element: CustomPageListItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CustomPageListItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CustomPageListItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: CustomPageListItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): CustomPageListItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
