/*
 * Forwards Compose focus changes. Each call copies the focused flag into the shared state. When
 * the element gains focus, it launches a coroutine in the given scope that is handed the
 * BringIntoViewRequester. The type only picks which of two coroutine classes is launched, and both
 * branches otherwise act alike.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class FocusHandler(val state: MutableState<Boolean>, val scope: CoroutineScope, val requester: BringIntoViewRequester, val type: Int) : Function1<FocusState, Unit> {
    public final override fun invoke(p1: FocusState) {
        when (type) {
            0 -> {
                val focusState = p1
                // This is written on loss of focus too, so the state drops back to false.
                this.state.value = focusState.isFocused
                if (focusState.isFocused) {
                    this.scope.launch(block = BringIntoViewCoroutine(this.requester))
                }
            }
            else -> {
                val focusState1 = p1
                this.state.value = focusState1.isFocused
                if (focusState1.isFocused) {
                    this.scope.launch(block = BringIntoViewCoroutine2(this.requester))
                }
            }
        }
    }
}
