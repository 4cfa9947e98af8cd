/*
 * Stores a callback argument in a MutableState, with kind picking the expected type. Kind 0 stores
 * the size of LayoutCoordinates, kinds 24 and 27 store a TextFieldValue, and any other kind stores
 * a String. An argument of another type makes the cast throw.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.toSize

// ===== LAMBDA CLASS =====
class StateSetter(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit  {
    override fun invoke(coordinatesOrValue: Any?) {
      if(kind == 0) {
        val coordinates = coordinatesOrValue as LayoutCoordinates
        state.value = coordinates.size.toSize()
      } else if(kind == 24 || kind == 27) {
        state.value = coordinatesOrValue as TextFieldValue
      } else {
        state.value = coordinatesOrValue as String
      }
    }
}
