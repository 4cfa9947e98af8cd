/*
 * Suspend block that, while the field is focused, moves the text field's cursor to the end of its
 * text and otherwise leaves the state untouched.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class CursorToEndCoroutine(private val isFocused: MutableState<Boolean>, private val textFieldValue: MutableState<TextFieldValue>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (isFocused.value) {
            // A collapsed range at the text length puts the caret after the last character, so
            // "abc" gives TextRange(3); copy keeps the text and replaces only the selection.
            val cursorPosition = textFieldValue.value.text.length
            textFieldValue.value = textFieldValue.value.copy(
                selection = TextRange(cursorPosition)
            )
        }
    }
}
