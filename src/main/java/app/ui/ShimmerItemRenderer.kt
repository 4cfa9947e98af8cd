/*
 * Draws one placeholder list row in Compose: a bordered, rounded card holding a small circle and a
 * column of two bars, each shimmering through shimmerLoadingAnimation. No state is remembered, so
 * the row depends only on the two colours.
 */
package app.ui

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.obvomex.baselibrary.utils.AMSViewUtils.shimmerLoadingAnimation

// Shimmer placeholder row for a lazy list item, drawn in the given border and background colours.
/**
 * Renders one placeholder row. It takes no position, so every row looks the same.
 */
@Composable
fun ShimmerItemRenderer(shimmerColor: Color, shimmerBackColor: Color) {
        val borderColor = shimmerColor
        val backgroundColor = shimmerBackColor
        // Padding comes first, so the 20 dp top gap sits outside the border and background. The
        // border rounds its corners at 6 dp while the background rounds them at 10 dp.
        val item = Modifier
            .padding(0.dp, 20.dp, 0.dp, 0.dp)
            .border(1.dp, borderColor, RoundedCornerShape(6.dp))
            .background(backgroundColor, shape = RoundedCornerShape(10.dp))
            .fillMaxWidth()
        Row(modifier = item, horizontalArrangement = Arrangement.Start) {
            // A 23 dp box with a 50 dp corner radius, more than half its size, draws as a circle.
            // With its padding it takes 43 by 49 dp.
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 13.dp)
                    .size(23.dp)
                    .border(1.dp, borderColor, RoundedCornerShape(50.dp))
                    .shimmerLoadingAnimation()
            )
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
                // In the row, fillMaxWidth takes the width left after the circle, minus 20 dp end
                // padding. The 13 dp top padding lines the bar up with the top of the circle.
                Box(
                    modifier = Modifier
                        .padding(0.dp, 13.dp, 20.dp, 0.dp)
                        .fillMaxWidth()
                        .height(7.dp)
                        .border(1.dp, borderColor, shape = RoundedCornerShape(5.dp))
                        .shimmerLoadingAnimation()
                )
                // The second bar has a fixed size of 107 by 6.7 dp and sits 10 dp below the first.
                Box(
                    modifier = Modifier
                        .padding(0.dp, 10.dp, 0.dp, 0.dp)
                        .size(height = 6.7.dp, width = 107.dp)
                        .border(1.dp, borderColor, shape = RoundedCornerShape(5.dp))
                        .shimmerLoadingAnimation()
                )
            }
        }
    }
