package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Builds one DropdownMenuItem per entry of items, in list order; an empty list yields an empty
 * menu.
 */
@Composable
fun ColumnScope.ShippingMenuContent(
    items: ArrayList<String>,
    colors: ShippingDetailsFragment,
    selectedValue: MutableState<String>,
    menuExpanded: MutableState<Boolean>,
    dropdownHeight: MutableState<Dp?>
) {
    items.forEach { item ->
        val onItemClick = remember(item) {
            ResetFormAction(selectedValue, item, menuExpanded, dropdownHeight, 1)
        }

        DropdownMenuItem(
            modifier = Modifier.background(colors.dropBackColor),
            onClick = onItemClick,
            content = DropdownItemText(1, item, colors)
        )
    }
}
