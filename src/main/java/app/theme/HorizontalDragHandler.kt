package app.theme

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class HorizontalDragHandler(
	private val threshold: Float,
	private val onDrag: (Boolean) -> Unit,
	private val dragState: MutableState<Float>
) {
	
	/**
	 * Each drag sequence reuses the same threshold, callback and shared drag state through a fresh
	 * listener.
	 */
	suspend fun PointerInputScope.handleDrag() {
		// The drag distance adds up in dragState; once it passes the threshold either way,
		// onDrag learns the direction (true for rightwards) and the count starts again.
		detectHorizontalDragGestures(
			onHorizontalDrag = { change, dragAmount ->
				change.consume()
				dragState.value += dragAmount
				if (kotlin.math.abs(dragState.value) > threshold) {
					onDrag(dragState.value > 0)
					dragState.value = 0f
				}
			}
		)
	}
	
}
