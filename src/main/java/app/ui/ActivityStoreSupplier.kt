package app.ui

/**
 * Handles multiple ActivityViewModel initializers
 */
class ActivityStoreSupplier(private val fragment: PaymentsFragment, private val caseIndex: Int) : () -> Any {
    /**
     * Each caseIndex returns a store or creation extras tied to the activity, so ViewModels
     * obtained this way are shared across fragments and outlive this fragment.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            // Case 0: Default store owned by fragment activity
            0 -> fragment.requireActivity().viewModelStore
            
            // Case 1: CreationExtras from fragment activity
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            
            // Case 2: Duplicate store supplier (same as case 0)
            2 -> fragment.requireActivity().viewModelStore
            
            // Other cases: CreationExtras from fragment activity (same as case 1)
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
