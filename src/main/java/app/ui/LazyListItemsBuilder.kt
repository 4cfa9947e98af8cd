package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color

private class LazyListItemsBuilder(
    private val list: SnapshotStateList<Int>,
    private val firstLong: Long,
    private val secondLong: Long,
    private val caseIndex: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (caseIndex) {
            // Case 0 draws one row per list entry; any other index draws exactly three placeholder
            // rows. The two longs are packed Compose colours: border, then background.
            0 -> scope.items(list.size) { index ->
                with(ShimmerItemsContent(list, Color(firstLong.toULong()), Color(secondLong.toULong()))) { this@items.invoke(index) }
            }
            else -> scope.items(3) { index ->
                with(ShimmerItemContent(list, Color(firstLong.toULong()), Color(secondLong.toULong()))) { this@items.invoke(index) }
            }
        }
    }
}
