package app.ui

import androidx.lifecycle.ViewModelProvider

/**
 * Provides the host activity's default ViewModelProvider.Factory for PaymentsFragment.
 */
class ActivityFactoryProviderC(private val fragment: PaymentsFragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Throws if detached; the factory comes from the activity, not from this fragment.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
