/*
 * Returns the owner's activity view-model store for mode 0, and its default creation extras for
 * any other mode.
 */
package app.ui

class ActivityViewModelStoreProvider(val owner: RewardsFragment, val mode: Int) : Function0<Any> {

    override fun invoke() = when (mode) {
        0 -> owner.requireActivity().viewModelStore
        else -> owner.requireActivity().defaultViewModelCreationExtras
    }
}
