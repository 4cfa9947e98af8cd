/*
 * Supplies the hosting activity's default ViewModel factory for ProductDetailsFragment; throws if
 * it is detached.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ProductDetailsFactoryProducer(val owner: ProductDetailsFragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = owner.requireActivity().defaultViewModelProviderFactory
}
