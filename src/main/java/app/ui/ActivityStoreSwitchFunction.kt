package app.ui

/**
 * Supplies the host activity's ViewModelStore for kinds 0, 2 and 4 and its
 * default CreationExtras for any other kind, for activity-scoped view models.
 */
class ActivityStoreSwitchFunction(
    val fragment: PostDetailFragment,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Kinds 1 and 3 return the same CreationExtras as the else branch. Only 0, 2 and 4 return
        // the store.
        return when (kind) {
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            3 -> fragment.requireActivity().defaultViewModelCreationExtras
            0 -> fragment.requireActivity().viewModelStore
            2 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
