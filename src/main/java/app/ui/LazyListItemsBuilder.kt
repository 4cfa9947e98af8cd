package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList

private class LazyListItemsBuilder(
    private val list: SnapshotStateList<Boolean>,
    private val firstLong: Long,
    private val secondLong: Long,
    private val caseIndex: Int
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (caseIndex) {
            // Case 0 draws one row per list entry; any other index draws exactly three placeholder
            // rows.
            0 -> scope.items(list.size) { 
                ShimmerItemsContent(list, firstLong, secondLong)
            }
            else -> scope.items(3) { 
                ShimmerItemContent(list, firstLong, secondLong)
            }
        }
    }
}
