package app.viewmodels

/** Hears whether ProductViewModel.getVariationCombinations finished expanding the variations. */
interface CallBackInterface {
    fun updateCallbackResult(o: Boolean)
}
