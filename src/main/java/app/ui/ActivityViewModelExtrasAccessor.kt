/*
 * Index 0 yields the host activity's ViewModel store; every other index yields its default
 * creation extras.
 */
package app.ui

internal class ActivityViewModelExtrasAccessor(
    private val fragment: EditProfileFragmentCompose,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore  // viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras  // extras
    }
}
