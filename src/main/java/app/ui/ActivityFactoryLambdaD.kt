/*
 * Returns the host activity's default ViewModel factory, read through the owning
 * ProductListComposeFragment on each call.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambdaD(
    private val owner: ProductListComposeFragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = owner.requireActivity().defaultViewModelProviderFactory
}
