package app.obrilix.android.interfaces

/** The two buttons of a common bottom sheet. */
interface BottomSheetDualButtonListener {
    fun onPositiveButtonClick()
    fun onNegativeButtonClick()
}
