package app.ui

import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the host activity's default view model factory.
 */
class ActivityFactoryProvider(
    private val fragment: GalleryFragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolved on each call, so calling it before the fragment is attached throws.
        val factory: ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
