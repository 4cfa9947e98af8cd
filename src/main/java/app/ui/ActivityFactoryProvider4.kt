/*
 * Lazily returns the default ViewModel factory of the profile fragment's host activity, for
 * activity-scoped view models.
 */
package app.ui

class ActivityFactoryProvider4(private val fragment: ProfileFragmentCompose) : kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelProvider.Factory>(0), kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
