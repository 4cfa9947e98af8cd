/*
 * Draws one placeholder tile for a lazy grid while content loads. The tile is a 103.7 dp box with
 * 10 dp rounded corners and 16 dp of start and bottom padding. It is filled with the given colour
 * and wrapped in the library's shimmer animation modifier.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.utils.AMSViewUtils

internal class ShimmerItemComposable(
    private val shimmerColor: Long
) {

    /**
     * As an extension on LazyGridItemScope, this can only be called from inside a grid item's
     * content lambda.
     */
    @Composable
    fun LazyGridItemScope.invoke() {

        // shimmerColor holds the packed Compose color value
        Box(
            modifier = AMSViewUtils.shimmerLoadingAnimation(
                Modifier
                    .padding(start = 16.dp, end = 0.dp, top = 0.dp, bottom = 16.dp)
                    .size(103.7.dp)
                    .background(Color(shimmerColor.toULong()), RoundedCornerShape(10.dp))
            )
        )
    }
}
