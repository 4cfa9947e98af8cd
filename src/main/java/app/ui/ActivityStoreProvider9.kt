/*
 * Returns the host activity's view-model store when kind is 0, and its default view-model creation
 * extras for any other kind.
 */
package app.ui

class ActivityStoreProvider9(
    val fragment: ReviewsFragmentNew,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            else -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
        }
    }
}
