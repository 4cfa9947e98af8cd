/*
 * A typed ArrayList of CustomMenuItem whose lookup and removal overrides simply forward to
 * ArrayList, so they behave exactly as a plain list would.
 */
package app.obrilix.android.network.models.customMenu

class CustomMenu : ArrayList<CustomMenuItem>() {
    override fun contains(element: CustomMenuItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CustomMenuItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CustomMenuItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): CustomMenuItem {
        return super.removeAt(index)
    }

    /**
     * Removes only the first item that is equal to the element and returns false if there is no
     * match.
     */
    override fun remove(element: CustomMenuItem): Boolean {
        return super.remove(element)
    }
}
