/*
 * Supplies the hosting activity's default ViewModel factory for LoginFragment; throws if detached.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class LoginFactoryProducer(val owner: LoginFragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = owner.requireActivity().defaultViewModelProviderFactory
}
