package app.ui

import androidx.lifecycle.ViewModelProvider

/**
 * Provides the host activity's default ViewModelProvider.Factory for EditProfileFragmentCompose.
 */
class ActivityFactoryProviderB(private val fragment: EditProfileFragmentCompose) :
    () -> ViewModelProvider.Factory {
    /**
     * Throws if the fragment is detached; the factory belongs to the activity, so ViewModels are
     * activity-scoped.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
