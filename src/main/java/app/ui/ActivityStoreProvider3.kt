/*
 * Returns the hosting activity's ViewModel store for index 0, otherwise its default creation
 * extras; requireActivity throws when the fragment is detached.
 */
package app.ui

internal class ActivityStoreProvider3(private val index: Int, private val fragment: PremiumOrderDetailsFragment) :
    () -> Any {
    override fun invoke(): Any {
        val result: Any = when (index) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
        return result
    }
}
