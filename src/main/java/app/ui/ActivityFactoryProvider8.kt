/*
 * Returns the host activity's default ViewModel factory, so view models requested through it are
 * built with the activity's factory.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider8(private val fragment: AdditionalFieldFragment) : () -> ViewModelProvider.Factory? {

    override fun invoke(): ViewModelProvider.Factory? {
        val d = fragment
        return d.requireActivity().defaultViewModelProviderFactory
    }
}
