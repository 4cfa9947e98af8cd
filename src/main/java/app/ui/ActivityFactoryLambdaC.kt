/*
 * Returns the host activity's default ViewModel factory, read through the owning
 * ProductCategoryFragment on each call.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambdaC(
    private val owner: ProductCategoryFragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = owner.requireActivity().defaultViewModelProviderFactory
}
