/*
 * Returns the hosting activity's view-model store for kinds 0, 2 and 4, and its default creation
 * extras for every other kind.
 */
package app.ui

class ActivityViewModelProvider2(val owner: ProfileFragmentCompose, val kind: Int): Function0<Any> 
{
    override operator fun invoke(): Any {
        // requireActivity throws when the fragment is detached, so call this only while it is
        // attached.
        return when(this.kind) {
            0 -> { owner.requireActivity().viewModelStore }
            1 -> { 
			owner.requireActivity().defaultViewModelCreationExtras
            }
            2 -> { owner.requireActivity().viewModelStore }
            3 -> { 
			owner.requireActivity().defaultViewModelCreationExtras
            }
            4 -> { owner.requireActivity().viewModelStore }
            else -> { 
			owner.requireActivity().defaultViewModelCreationExtras
            }
        }
    }
}
