/*
 * Builds the shipping dropdown's items: one menu item per current option string, each drawn by
 * DropdownItemText on the fragment's drop background color. A click runs a ResetTextAndFlagAction
 * built from the selected-text and expanded states, that item's label and variant 1.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class DropdownMenuContent(private val options: MutableState<List<String>>, private val fragment: ShippingDetailsFragment, private val selectedText: MutableState<String>, private val expanded: MutableState<Boolean?>) :
    @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(scope: ColumnScope): Unit {
        // Reading options.value inside the composable makes the menu recompose when the option
        // list is replaced.
        for (label in options.value) {
            // remember keyed on the label keeps one click action per label across recompositions
            // and builds a new one only when the label changes.
            DropdownMenuItem(onClick = remember(label) {
                ResetTextAndFlagAction(
                    selectedText,
                    label,
                    expanded,
                    1,
                )
            }, modifier = Modifier.background(fragment.dropBackColor), content = DropdownItemText(0, label, fragment))
        }
    }
}
