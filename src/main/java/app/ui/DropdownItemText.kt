/*
 * Draws one dropdown option's label as Material Text in the shipping fragment's primary color,
 * read again on each recomposition.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class DropdownItemText(private val index: Int, private val label: String, private val fragment: ShippingDetailsFragment) :
    @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope): Unit {
        Text(
            label,
            color = fragment.primaryColor,
        )
    }
}
