/*
 * Returns, on every invocation, the default ViewModel factory of the activity hosting the given
 * AddressFragment; it throws if the fragment is detached.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val fragment: AddressFragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val requireActivity = this.fragment.requireActivity()
        return requireActivity.defaultViewModelProviderFactory
    }
}
