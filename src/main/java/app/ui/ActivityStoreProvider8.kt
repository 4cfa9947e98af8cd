package app.ui

/**
 * Supplies the hosting activity's view model pieces to the splash fragment, chosen by mode.
 */
internal class ActivityStoreProvider8(private val fragment: SplashFragment, private val mode: Int): () -> Any {

    // Mode 0 supplies the activity's view model store, any other mode its default creation extras
    override fun invoke(): Any = when (mode) {
        // requireActivity throws if the fragment is not attached, so this should only be called
        // while it is attached.
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
