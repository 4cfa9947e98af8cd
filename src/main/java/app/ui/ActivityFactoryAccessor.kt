/*
 * Returns the host activity's default ViewModel factory each time it is invoked.
 */
package app.ui

private class ActivityFactoryAccessor(
    private val fragment: ReviewsFragmentNew
) : () -> Any {

    override fun invoke(): Any = fragment.requireActivity().defaultViewModelProviderFactory
}
