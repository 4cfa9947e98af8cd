/*
 * Returns, from the order details fragment's host activity, its ViewModelStore when kind is 0 and
 * its default creation extras otherwise.
 */
package app.ui

class ActivityViewModelSource3(private val fragment: OrderDetailsFragment, private val kind: Int) : kotlin.jvm.internal.Lambda<Any>(0), kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = when (kind) {
        
        0 -> fragment.requireActivity().viewModelStore
        
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
