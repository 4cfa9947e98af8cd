package app.ui

import androidx.lifecycle.ViewModelProvider

/**
 * Provides the host activity's default ViewModelProvider.Factory for HomeSubFragment.
 */
class ActivityFactoryProviderE(private val fragment: HomeSubFragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Throws if detached; the factory comes from the activity, not from this fragment.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
