/*
 * Two Compose star rows. One is an interactive five-star picker that sets its rating by tap or by
 * horizontal drag and reports each change through a callback. The other is a display-only row that
 * draws full, half and empty stars for a fractional rating. The picker keeps its rating in
 * remembered local state starting at 0, so it begins with all stars outlined and takes no initial
 * value from the caller.
 */
package app.theme

import app.obrilix.android.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ComposeViewUtils {

    @Composable
    fun SlideAndTapRatingBar(spacing: Dp,onRatingChanged: (Int) -> Unit) {
        var rating by remember { mutableStateOf(0) }
        val starSize = 32.dp
        val starSizePx = with(LocalDensity.current) { starSize.toPx() }
        val spacingPx = with(LocalDensity.current) { spacing.toPx() }

        val filledStar = R.drawable.ic_star_filled_vector
        val outlinedStar = R.drawable.ic_star_outline

        // Maps the pointer's x offset to a star by dividing by the width of one star plus one gap,
        // since each star is padded on its end by the spacing. With 32dp stars and 8dp spacing at
        // density 2 the step is 80px, so x = 170 gives 2 + 1 = 3. Positions past the last star or
        // left of the first are clamped to 5 or 1.
        Row(
            modifier = Modifier.pointerInput(Unit) {
                // Dragging across the row picks the star under the pointer
                detectHorizontalDragGestures { change, _ ->
                    val newRating = ((change.position.x / (starSizePx + spacingPx)).toInt() + 1).coerceIn(1, 5)
                    rating = newRating
                    onRatingChanged(newRating)
                }
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (i in 1..5) {
                Image(
                    painter = painterResource(if (i <= rating) filledStar else outlinedStar),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = if (i < 5) spacing else 0.dp)
                        .size(starSize)
                        .clickable(onClick = {
                            rating = i
                            onRatingChanged(i)
                        })
                )
            }
        }
    }
    @Composable
    fun UnResponsiveRatingBar(maxStars: Int, rating: Double,spacing: Dp)
    {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // True when the rating has a fractional part. It lets exactly one half star be drawn
            // at the first position past the rating, so 3.5 of 5 draws three full, one half and
            // one empty star, and 3.2 also shows a half star.
            var isRendered: Boolean = rating % 1 != 0.0
            for (i in 1..maxStars) {
                if (i > rating && isRendered) {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.baseline_star_half_24),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 0.dp, top = 1.dp, bottom = 0.dp, end = spacing),
                    )
                    isRendered = false
                } else {
                    Image(
                        imageVector = if (i <= rating) ImageVector.vectorResource(id = R.drawable.ic_star) else ImageVector.vectorResource(
                            id = R.drawable.ic_star_empty
                        ),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 0.dp, top = 1.dp, bottom = 0.dp, end = spacing),
                    )
                }
            }
        }
    }
}
