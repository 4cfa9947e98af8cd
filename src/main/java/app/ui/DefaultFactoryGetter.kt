package app.ui

import androidx.lifecycle.ViewModelProvider

/**
 * Returns the default ViewModelProvider.Factory of the activity hosting the fragment.
 */
class DefaultFactoryGetter(private val fragment: SplashFragment) : () -> ViewModelProvider.Factory {
    /**
     * Despite the parameter name, the factory comes from the activity that fragment is attached
     * to; this throws if it is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
