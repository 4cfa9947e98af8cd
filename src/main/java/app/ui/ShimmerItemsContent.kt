/*
 * Draws one loading placeholder row for a lazy list: a bordered, rounded 60dp bar holding a small
 * round icon block and a text block. Both blocks use AMSViewUtils' shimmerLoadingAnimation. invoke
 * extends LazyItemScope, so it is called inside a lazy list item with that item's index.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.obvomex.baselibrary.utils.AMSViewUtils

/**
 * itemWidths holds one text-block width in dp per row. As a SnapshotStateList, changing an entry
 * recomposes rows that read it.
 */
class ShimmerItemsContent(
    private val itemWidths: SnapshotStateList<Int>,
    private val borderColor: Color,
    private val backgroundColor: Color
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // index must lie within itemWidths, or this read throws IndexOutOfBoundsException.
        val itemWidth = itemWidths[index]
        // Each block fills the 60dp height exactly: 20+20+20 for the icon and 25+10+25 for the
        // text block, which centres both vertically.
        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(10.dp))
                .background(backgroundColor, RoundedCornerShape(10.dp))
                .height(60.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // Brings shimmerLoadingAnimation, used here as a Modifier extension, into scope.
            with(AMSViewUtils) {
                // Round icon placeholder
                Box(
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 20.dp)
                        .size(20.dp)
                        .background(borderColor, RoundedCornerShape(50))
                        .shimmerLoadingAnimation()
                )
                // Text line placeholder
                Box(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 25.dp, end = 0.dp, bottom = 25.dp)
                        .size(width = itemWidth.dp, height = 10.dp)
                        .background(borderColor, RoundedCornerShape(5))
                        .shimmerLoadingAnimation()
                )
            }
        }
    }

}
