/*
 * Returns the hosting activity's default ViewModel factory; needs an attached fragment.
 */
package app.ui

class ActivityFactorySupplier(private val fragment: ProductDetailsFragment) : () -> Any {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
