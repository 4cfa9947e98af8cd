package app.ui

import androidx.lifecycle.ViewModelProvider

/**
 * Provides the host activity's default ViewModelProvider.Factory for BillingDetailsFragment.
 */
class ActivityFactoryProvider7(private val fragment: BillingDetailsFragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Throws if the fragment is detached; the factory belongs to the activity, so ViewModels are
     * activity-scoped.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
