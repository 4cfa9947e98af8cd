/*
 * Returns the default view-model factory of the LoginFragment's host activity, resolved on each
 * call.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProvider4(private val fragment: LoginFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
