/*
 * Supplies SplashFragment's host activity's default ViewModel factory; requireActivity throws if
 * it is called while the fragment is detached.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider6(private val owner: SplashFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.requireActivity().defaultViewModelProviderFactory
}
