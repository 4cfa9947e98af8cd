/*
 * Renders one dropdown row per string in items, each with theme.dropBackColor as background and
 * its label drawn by DropdownItemText2.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class DropdownMenuContent2(
    val items: MutableState<List<String>>,
    val theme: BillingDetailsFragment,
    val selectedValue: MutableState<String>,
    val menuExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        items.value.forEach { item ->

            val onClick = remember(item) {
                ResetTextAndFlagAction(selectedValue, item, menuExpanded, 0)
            }

            DropdownMenuItem(
                onClick = onClick,
                modifier = Modifier.background(color = theme.dropBackColor),
                content = { with(DropdownItemText2(item, theme, 0)) { Content() } }
            )
        }
    }
}
