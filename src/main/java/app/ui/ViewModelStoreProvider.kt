/*
 * Returns the hosting activity's view-model store for kind 0, and its default creation extras for
 * any other kind.
 */
package app.ui

class ViewModelStoreProvider(val owner: ShippingMethodFragment, val kind: Int): Function0<Any> 
{
    override operator fun invoke(): Any {
        return when(this.kind) {
            0 -> { owner.requireActivity().viewModelStore }
            else -> { 
			owner.requireActivity().defaultViewModelCreationExtras
            }
        }
    }
}
