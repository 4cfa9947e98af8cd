// Stand-in for the vendor UI library (com.obvomex.baselibrary): shimmer colours and the product-list placeholder.
package com.obvomex.baselibrary.shimmerCompose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils.shimmerLoadingAnimation

object AMSShimmerCompose {
    val shimmerColor: Color @JvmName("shimmerColorValue") get() = AMSThemeColorUtils.getShimmerColor()
    val shimmerBackColor: Color get() = AMSThemeColorUtils.getShimmerBackColor()
    val shimmerBackColorBox: Color @JvmName("shimmerBackColorBoxValue") get() = AMSThemeColorUtils.getShimmerBackColorBox()
    fun getShimmerColor() = shimmerColor
    fun getShimmerBackColorBox() = shimmerBackColorBox

    /**
     * Placeholder of a product list while it loads: two cards side by side when [grid], else one per row,
     * with the image in the listing's shape ("circle", "sharp_corner", else soft corners) and ratio ("w:h").
     */
    @Composable
    fun ProductListDetailsShimmer(grid: Boolean, imageShape: String, imageRatio: String) {
        val shape = when (imageShape) {
            "circle" -> CircleShape
            "sharp_corner" -> RectangleShape
            else -> RoundedCornerShape(8.dp)
        }
        val ratio = imageRatio.split(":").mapNotNull { it.trim().toFloatOrNull() }
            .takeIf { it.size == 2 && it[1] > 0f }?.let { it[0] / it[1] } ?: 1f
        Row(
            Modifier.fillMaxWidth().background(shimmerBackColor).padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            repeat(if (grid) 2 else 1) {
                Column(Modifier.weight(1f)) {
                    Spacer(Modifier.fillMaxWidth().aspectRatio(ratio).clip(shape).shimmerLoadingAnimation())
                    Spacer(Modifier.padding(top = 8.dp).fillMaxWidth(0.8f).height(14.dp).clip(RoundedCornerShape(4.dp)).shimmerLoadingAnimation())
                    Spacer(Modifier.padding(top = 6.dp).fillMaxWidth(0.5f).height(14.dp).clip(RoundedCornerShape(4.dp)).shimmerLoadingAnimation())
                }
            }
        }
    }
}
