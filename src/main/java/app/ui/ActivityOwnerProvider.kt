/*
 * Returns the hosting activity's ViewModel store for indexes 0, 2 and 4, and its default creation
 * extras for every other index.
 */
package app.ui

internal class ActivityOwnerProvider(private val index: Int, private val fragment: WishListFragment) : () -> Any {
    override fun invoke(): Any {
        val result: Any = when (index) {
            0, 2, 4 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
        return result
    }
}
