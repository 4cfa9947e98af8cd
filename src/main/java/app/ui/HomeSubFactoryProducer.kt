/*
 * Supplies the hosting activity's default ViewModel factory for HomeSubFragment; throws if
 * detached.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class HomeSubFactoryProducer(val owner: HomeSubFragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = owner.requireActivity().defaultViewModelProviderFactory
}
