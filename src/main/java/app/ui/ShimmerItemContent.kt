/*
 * Draws a skeleton placeholder row for a lazy list: a bordered, rounded 80dp card holding a round
 * dot and two bars, each passed through shimmerLoadingAnimation. widths gives the top bar's length
 * per index, so rows differ while the dot and lower bar keep fixed sizes.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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

import com.obvomex.baselibrary.utils.AMSViewUtils.shimmerLoadingAnimation

class ShimmerItemContent(
    val widths: SnapshotStateList<Int>,
    val borderColor: Color,
    val backgroundColor: Color
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {

        // Read by position, so index must lie within widths or this throws; as widths is a
        // SnapshotStateList, changing this entry recomposes the row.
        val width = widths[index]

        // The 9dp bottom padding comes before the border, leaving a gap under each card outside
        // its outline.
        Row(
            modifier = Modifier
                .padding(0.dp, 0.dp, 0.dp, 9.dp)
                .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(10.dp))
                .background(backgroundColor, RoundedCornerShape(size = 10.dp))
                .fillMaxWidth()
                .height(80.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            // Padding before size gives a 40x80dp slot with a 20dp dot, and 30+20+30 fills the row
            // height; the 50dp radius exceeds half the side, so the dot is a full circle.
            val iconModifier = Modifier
                .padding(start = 10.dp, top = 30.dp, end = 10.dp, bottom = 30.dp)
                .size(20.dp)
                .background(borderColor, RoundedCornerShape(50.dp))

            Box(
                modifier = iconModifier.shimmerLoadingAnimation(),
            ) {
            }

            // The bars stack to 25.3+10+12.7+6.7 = 54.7dp, leaving 25.3dp below, so the pair sits
            // centred in the 80dp card.
            val paddingModifier = Modifier
                .padding(0.dp, 25.3.dp, 0.dp, 0.dp)
                .size(width.dp, 10.dp)
                .background(borderColor, RoundedCornerShape(5.dp))

            val paddingModifier2 = Modifier
                .padding(0.dp, 12.7.dp, 0.dp, 0.dp)
                .size(40.dp, 6.7.dp)
                .background(borderColor, RoundedCornerShape(5.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
            ) {


                Box(
                    modifier = paddingModifier.shimmerLoadingAnimation(),
                ) {
                }

                Box(
                    modifier = paddingModifier2.shimmerLoadingAnimation(),
                ) {
                }
            }
        }
    }
}
