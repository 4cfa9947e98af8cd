/*
 * Supplies the hosting activity's default ViewModel factory for PaymentsFragment; throws if
 * detached.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class PaymentsFactoryProducer(val owner: PaymentsFragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = owner.requireActivity().defaultViewModelProviderFactory
}
