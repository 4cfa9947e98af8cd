/*
 * Draws a placeholder loading screen in Compose. It shows a tall shimmering block, then two cards
 * of rounded bars with fixed widths, then a lazy list. surfaceColor paints the outer page,
 * shimmerColor fills every animated bar, and backgroundColor fills the cards and the list. Each
 * bar gets its animation from AMSViewUtils' shimmerLoadingAnimation, which is reachable inside the
 * with block. The list's content comes from a remembered ShimmerItemsBuilder.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.obvomex.baselibrary.utils.AMSViewUtils

class ShimmerLayoutContent(
    val surfaceColor: Color,
    val shimmerColor: Color,
    val backgroundColor: Color
) {

    @Composable
    fun Content() {
        // shimmerLoadingAnimation is a member extension of AMSViewUtils
        with(AMSViewUtils) {

            // Children stack from the top with no spacing, so every gap between sections comes
            // from a child's own padding.
            Column(

                modifier = Modifier.fillMaxSize()
                    .background(surfaceColor),
                verticalArrangement = Arrangement.Top
            ) {


                // Full-width block 375dp tall. Unlike the bars below, it has no rounded shape.
                Box(
                    Modifier.fillMaxWidth().height(375.dp)
                        .background(shimmerColor)
                        .shimmerLoadingAnimation()
                )


                // First card. A full-width bar is followed by three fixed-width bars of 221.3dp,
                // 62.7dp and 102.3dp, all on backgroundColor.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .background(backgroundColor),
                    verticalArrangement = Arrangement.Top
                ) {

                    // padding comes before background, so only the inner area shimmers and the
                    // padding shows the card color. The 23dp end padding makes this bar end 7dp
                    // before a bar with 16dp end padding.
                    Box(modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 23.dp, bottom = 0.dp)
                        .fillMaxWidth()
                        .height(8.7.dp)
                        .background(shimmerColor, RoundedCornerShape(4.3.dp))
                        .shimmerLoadingAnimation()
                    )
                    Box(modifier = Modifier
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 0.dp)
                        .size(width = 221.3.dp, height = 8.7.dp)
                        .background(shimmerColor, RoundedCornerShape(4.3.dp))
                        .shimmerLoadingAnimation()

                    )

                    Box(modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp)
                        .size(width = 62.7.dp, height = 7.dp)
                        .background(shimmerColor, RoundedCornerShape(3.3.dp))
                        .shimmerLoadingAnimation()
                    )

                    // The 20dp bottom padding leaves space under the card's last bar.
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 20.dp)
                            .size(width = 102.3.dp, height = 7.dp)
                            .background(shimmerColor, RoundedCornerShape(3.3.dp))
                            .shimmerLoadingAnimation()
                    )
                }
                // padding comes before background, so the 10dp top gap shows the outer
                // surfaceColor and separates this card from the first.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)
                        .background(backgroundColor),

                    verticalArrangement = Arrangement.Top
                ) {

                    Box(modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp)
                        .fillMaxWidth()
                        .height(8.7.dp)
                        .background(shimmerColor, RoundedCornerShape(4.3.dp))
                        .shimmerLoadingAnimation()


                    )
                    // Same height and corner as the bar above, with a 13.3dp gap instead of 20dp.
                    Box(modifier = Modifier
                        .padding(start = 16.dp, top = 13.3.dp, end = 16.dp, bottom = 0.dp)
                        .fillMaxWidth()
                        .height(8.7.dp)
                        .background(shimmerColor, RoundedCornerShape(4.3.dp))
                        .shimmerLoadingAnimation()


                    )

                    Box(modifier = Modifier
                        .padding(start = 16.dp, top = 13.3.dp, end = 16.dp, bottom = 0.dp)
                        .size(width = 250.7.dp, height = 8.7.dp)
                        .background(shimmerColor, RoundedCornerShape(4.3.dp))
                        .shimmerLoadingAnimation()

                    )

                    // The 20dp bottom padding closes the second card, matching the first card's
                    // last bar.
                    Box(modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
                        .size(width = 76.7.dp, height = 6.7.dp)
                        .background(shimmerColor, RoundedCornerShape(3.3.dp))
                        .shimmerLoadingAnimation()
                    )
                }

                // Here background comes before padding, so the 10dp top gap is also painted in
                // surfaceColor.
                Box(
                    modifier = Modifier
                        .background(surfaceColor)
                        .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)
                ) {
                    // remember keyed on both colors keeps one builder across recompositions and
                    // creates a new one only when either color changes. This gives LazyColumn the
                    // same content object while the colors stay the same.
                    val shimmerItemsBuilder = remember(shimmerColor, backgroundColor) {
                        ShimmerItemsBuilder(shimmerColor, backgroundColor)
                    }

                    // LazyColumn for shimmer items
                    LazyColumn(
                        modifier = Modifier
                            .background(backgroundColor)
                            .padding(horizontal = 16.dp, vertical = 0.dp),
                        content = shimmerItemsBuilder
                    )
                }
            }
        }
    }
}
