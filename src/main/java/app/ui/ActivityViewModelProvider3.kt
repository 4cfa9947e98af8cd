package app.ui

private class ActivityViewModelProvider3(
    private val fragment: HomeFragment,
    private val caseIndex: Int
) : () -> Any {
    // Even cases supply the activity's ViewModelStore, the others its default CreationExtras
    override fun invoke(): Any =
        when (caseIndex) {
            // Cases 0, 2 and 4 yield the ViewModelStore; every other index yields CreationExtras.
            0, 2, 4 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
}
