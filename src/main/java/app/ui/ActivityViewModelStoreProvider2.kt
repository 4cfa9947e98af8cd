/*
 * Returns the hosting activity's ViewModel store for kinds 0, 2 and 4, and its default creation
 * extras for kinds 1, 3 and any other value. Each call goes through requireActivity, so it throws
 * if the fragment is not attached to an activity.
 */
package app.ui

class ActivityViewModelStoreProvider2(private val owner: ProductListComposeFragment, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return owner.requireActivity().viewModelStore
            }

            1 -> {
                return owner.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                return owner.requireActivity().viewModelStore
            }

            3 -> {
                return owner.requireActivity().defaultViewModelCreationExtras
            }

            4 -> {
                return owner.requireActivity().viewModelStore
            }

            else ->
                return owner.requireActivity().defaultViewModelCreationExtras
        }
    }
}
