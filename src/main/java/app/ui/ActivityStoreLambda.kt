/*
 * Returns the host activity's ViewModel store when kind is 0, otherwise its default creation
 * extras.
 */
package app.ui

class ActivityStoreLambda(
    private val owner: ProductCategoryFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        if (kind == 0) return owner.requireActivity().viewModelStore
        return owner.requireActivity().defaultViewModelCreationExtras
    }
}
