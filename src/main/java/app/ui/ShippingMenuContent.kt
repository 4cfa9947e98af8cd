package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Builds one DropdownMenuItem per entry of items, in list order; an empty list yields an empty
 * menu. Picking an entry selects it, closes the menu and empties stateText (the state chosen for
 * the previous country).
 */
@Composable
fun ColumnScope.ShippingMenuContent(
    items: ArrayList<String>,
    colors: ShippingDetailsFragment,
    selectedValue: MutableState<String>,
    menuExpanded: MutableState<Boolean>,
    stateText: MutableState<String>
) {
    items.forEach { item ->
        val onItemClick = remember(item) {
            ResetFormAction(selectedValue, item, menuExpanded, stateText, 1)
        }

        DropdownMenuItem(
            modifier = Modifier.background(colors.dropBackColor),
            onClick = onItemClick,
            content = DropdownItemText(1, item, colors)
        )
    }
}
