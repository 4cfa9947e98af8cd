/*
 * Supplies the activity's default ViewModel factory as a function, so it is read only when
 * invoked.
 */
package app.observers

import androidx.lifecycle.ViewModelProvider
import app.obrilix.android.ui.activities.AnimationActivity

class AnimationActivityViewModelFactory(private val activity: AnimationActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
