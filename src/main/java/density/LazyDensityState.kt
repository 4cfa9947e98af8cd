package density

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Zoom state of a lazy list: its list state, the zoom function, and the density limit in px. */
class LazyDensityState<A, B, out C>(val listState: LazyListState, val zoomValues: (A, B) -> C) {
    val densityPx: MutableState<Int> = mutableStateOf(0)
}
