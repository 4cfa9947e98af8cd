/*
 * Adds three shimmer placeholder rows to a lazy list scope, each drawn by ShimmerItemRenderer with
 * the given colours.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color

class ShimmerItemsBuilder(
    private val shimmerColor: Color,
    private val shimmerBackColor: Color
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(3) {
            ShimmerItemRenderer(
                shimmerColor = shimmerColor,
                shimmerBackColor = shimmerBackColor
            )
        }
    }

}
