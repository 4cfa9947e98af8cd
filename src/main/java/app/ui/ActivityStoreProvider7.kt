/*
 * Returns one of two values from the host activity, looked up on each call: its ViewModelStore
 * when selector is 0, or its default creation extras for any other selector.
 */
package app.ui

import kotlin.jvm.functions.Function0

class ActivityStoreProvider7(
    private val fragment: CheckoutFieldEditorFragment,
    private val selector: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        if (selector == 0) {
            val viewModelStore = fragment.requireActivity().viewModelStore
            return viewModelStore
        }
        val obj = fragment.requireActivity().defaultViewModelCreationExtras
        return obj
    }
}
