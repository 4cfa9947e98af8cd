/*
 * Draws a loading placeholder: one 210 by 8 dp rounded bar in the shimmer color, on a row filled
 * with the shimmer box color and animated by shimmerLoadingAnimation.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.shimmerCompose.AMSShimmerCompose
import com.obvomex.baselibrary.utils.AMSViewUtils

@Composable
fun ShimmerPlaceholderComposable() {
    val shimmerColor = AMSShimmerCompose.getShimmerColor()
    val shimmerBackColorBox = AMSShimmerCompose.getShimmerBackColorBox()
    Row(
        modifier = Modifier.background(shimmerBackColorBox),
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = with(AMSViewUtils) {
                // Padding comes before height, so the row is 18 dp tall (5 + 8 + 5) while the bar
                // itself is 8 dp; with(AMSViewUtils) brings shimmerLoadingAnimation into scope.
                Modifier
                    .padding(horizontal = 0.dp, vertical = 5.dp)
                    .height(8.dp)
                    .width(210.dp)
                    .background(shimmerColor, RoundedCornerShape(4.dp))
                    .shimmerLoadingAnimation()
            }
        )
    }
}
