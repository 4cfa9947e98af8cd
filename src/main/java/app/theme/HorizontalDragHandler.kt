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
		val horizontalDragListener = HorizontalDragListener(threshold, onDrag, dragState)
		detectHorizontalDragGestures(
			onHorizontalDrag = horizontalDragListener
		)
	}
	
}
