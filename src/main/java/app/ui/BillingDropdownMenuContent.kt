/*
 * Emits one dropdown row per string in items, each with billingState's dropBackColor as background
 * and a DropdownItemText2 label in mode 0; clicking runs a ResetFormAction over the selection,
 * expanded and error states.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
private fun ColumnScope.BillingDropdownMenuContent(
    items: ArrayList<String>,
    billingState: BillingDetailsFragment,
    selectedMethod: MutableState<String>,
    expandedState: MutableState<Boolean>,
    errorState: MutableState<String>
) {
    // remember keyed on method keeps each row's click handler across recompositions until its
    // string changes; an empty list emits no rows.
    items.forEach { method ->
        val onClick = remember(method) { ResetFormAction(selectedMethod, method, expandedState, errorState, 0) }
        DropdownMenuItem(
            onClick = onClick,
            modifier = Modifier.background(billingState.dropBackColor)
        ) {
            with(DropdownItemText2(text = method, colors = billingState, mode = 0)) { Content() }
        }
    }
}
