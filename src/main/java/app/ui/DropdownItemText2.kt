/*
 * Shows the given text as a Compose Text inside a row, coloured with the primaryColor read from
 * the given BillingDetailsFragment.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class DropdownItemText2(
    val text: String,
    val colors: BillingDetailsFragment,
    val mode: Int
) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = text,
            color = colors.primaryColor,
        )
    }
}
