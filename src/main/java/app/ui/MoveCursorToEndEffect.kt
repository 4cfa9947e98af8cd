/*
 * When the flag is set, collapses the selection to a cursor after the last character (TextRange(3)
 * for "abc"); the flag stays unchanged.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

private suspend fun MoveCursorToEndEffect(moveToEndFlag: MutableState<Boolean>, textFieldState: MutableState<TextFieldValue>) {
    if (moveToEndFlag.value) {
        textFieldState.value = textFieldState.value.copy(
            selection = TextRange(textFieldState.value.text.length)
        )
    }
}
