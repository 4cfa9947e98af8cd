/*
 * Returns the host activity's default ViewModel factory for a ProfileFragmentCompose when invoked.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class HostFactoryProvider(private val fragment: ProfileFragmentCompose) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
