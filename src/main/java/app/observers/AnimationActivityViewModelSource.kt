/*
 * Returns the activity's ViewModel store when which is 0 and its default creation extras for any
 * other value, typed as Any.
 */
package app.observers

import app.obrilix.android.ui.activities.AnimationActivity

class AnimationActivityViewModelSource(private val activity: AnimationActivity, private val which: Int) : () -> Any {
    override fun invoke(): Any {
        return when (which) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
