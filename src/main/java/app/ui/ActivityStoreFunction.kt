package app.ui

/**
 * Supplies the host activity's ViewModelStore for kind 0 and its default
 * CreationExtras for any other kind, for activity-scoped view models.
 */
class ActivityStoreFunction(
    val fragment: NewReviewFragmentNew,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
