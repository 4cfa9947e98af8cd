/*
 * Draws a static loading skeleton in Compose: a column of rounded placeholder blocks, laid out as
 * two groups of a short label bar over a row of three equal boxes, ending with one full-width bar.
 * Each block builds a padding, clip, colour and size chain and passes it to
 * AMSViewUtils.shimmerLoadingAnimation, using the modifier that call returns. The class keeps no
 * state, so callers reach it through the shared companion instance and call it like a function
 * from composable code.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obvomex.baselibrary.shimmerCompose.AMSShimmerCompose
import com.obvomex.baselibrary.utils.AMSViewUtils
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height

class ShimmerPlaceholderLambda {
    companion object {
        /**
         * One shared instance; since invoke reads no fields, every call site gets the same layout
         * from it.
         */
        val instance = ShimmerPlaceholderLambda()
    }

    /**
     * Declared as operator invoke so the instance can be called like a composable function, for
     * example ShimmerPlaceholderLambda.instance().
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top
        ) {
            // Padding comes before clip and background, so the 13dp gap stays unpainted; the
            // block's layout height is 8 + 13 = 21dp.
            Box(
                modifier = AMSViewUtils.shimmerLoadingAnimation(
                    Modifier.padding(bottom = 13.dp).clip(RoundedCornerShape(4.dp))
                        .background(AMSShimmerCompose.shimmerColor)
                        .size(width = 60.dp, height = 8.dp)
                )
            )
            // Row width is 90 + (10 + 90) * 2 = 290dp; the first box has no start padding, so it
            // lines up with the label bar above.
            Row(
                horizontalArrangement = Arrangement.Start,
            ) {
                Box(
                    modifier = AMSViewUtils.shimmerLoadingAnimation(
                        Modifier.padding(bottom = 13.dp).clip(RoundedCornerShape(5.dp))
                            .background(AMSShimmerCompose.shimmerColor)
                            .size(width = 90.dp, height = 30.dp)
                    )
                )
                // The 10dp start padding sits outside the clip and spaces this box from its left
                // neighbour.
                Box(
                    modifier = AMSViewUtils.shimmerLoadingAnimation(
                        Modifier.padding(start = 10.dp, bottom = 13.dp).clip(RoundedCornerShape(5.dp))
                            .background(AMSShimmerCompose.shimmerColor)
                            .size(width = 90.dp, height = 30.dp)
                    )
                )
                Box(
                    modifier = AMSViewUtils.shimmerLoadingAnimation(
                        Modifier.padding(start = 10.dp, bottom = 13.dp).clip(RoundedCornerShape(5.dp))
                            .background(AMSShimmerCompose.shimmerColor)
                            .size(width = 90.dp, height = 30.dp)
                    )
                )
            }

            // The 10dp top padding adds to the previous row's 13dp bottom padding, giving 23dp
            // between that row and this label bar.
            Box(
                modifier = AMSViewUtils.shimmerLoadingAnimation(
                    Modifier.padding(top = 10.dp, bottom = 13.dp).clip(RoundedCornerShape(4.dp))
                        .background(AMSShimmerCompose.shimmerColor)
                        .size(width = 60.dp, height = 8.dp)
                )
            )
            // Repeats the first row unchanged so the two groups look alike.
            Row(
                horizontalArrangement = Arrangement.Start,
            ) {
                Box(
                    modifier = AMSViewUtils.shimmerLoadingAnimation(
                        Modifier.padding(bottom = 13.dp).clip(RoundedCornerShape(5.dp))
                            .background(AMSShimmerCompose.shimmerColor)
                            .size(width = 90.dp, height = 30.dp)
                    )
                )
                Box(
                    modifier = AMSViewUtils.shimmerLoadingAnimation(
                        Modifier.padding(start = 10.dp, bottom = 13.dp).clip(RoundedCornerShape(5.dp))
                            .background(AMSShimmerCompose.shimmerColor)
                            .size(width = 90.dp, height = 30.dp)
                    )
                )
                Box(
                    modifier = AMSViewUtils.shimmerLoadingAnimation(
                        Modifier.padding(start = 10.dp, bottom = 13.dp).clip(RoundedCornerShape(5.dp))
                            .background(AMSShimmerCompose.shimmerColor)
                            .size(width = 90.dp, height = 30.dp)
                    )
                )
            }

            // fillMaxWidth stretches this bar across the column's width inside its 16dp padding,
            // unlike the fixed-size blocks above.
            Box(
                modifier = AMSViewUtils.shimmerLoadingAnimation(
                    Modifier.padding(top = 10.dp, bottom = 13.dp).clip(RoundedCornerShape(4.dp)).background(AMSShimmerCompose.shimmerColor).fillMaxWidth().height(44.dp)
                )
            )
        }
    }
}
