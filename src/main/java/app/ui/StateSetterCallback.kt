/*
 * Turns a callback that takes Any into a write to a Compose MutableState, with kind choosing how
 * the argument is read. Most kinds cast the argument to String and store it unchanged. Kind 13
 * instead takes LayoutCoordinates and stores the converted size. Kind 27 keeps the new text only
 * when it contains digits only.
 */
package app.ui

import android.text.TextUtils

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/**
 * The state is typed MutableState<Any?> so that one class can hold both String and Size values.
 * Whoever reads it must expect the type that matches the kind they passed.
 */
class StateSetterCallback(val state: MutableState<Any?>, val kind: Int) : (Any) -> Unit {
    override fun invoke(coordinates: Any) {
        when (kind) {
            0 -> {
                // A non-String argument throws ClassCastException here. Every String branch,
                // including else, uses the same cast, so kinds outside 0 to 28 also expect text.
                val text = coordinates as String
                state.value = text
            }
            1 -> {
                val text = coordinates as String
                state.value = text
            }
            2 -> {
                val text = coordinates as String
                state.value = text
            }
            3 -> {
                val text = coordinates as String
                state.value = text
            }
            4 -> {
                val text = coordinates as String
                state.value = text
            }
            5 -> {
                val text = coordinates as String
                state.value = text
            }
            6 -> {
                val text = coordinates as String
                state.value = text
            }
            7 -> {
                val text = coordinates as String
                state.value = text
            }
            8 -> {
                val text = coordinates as String
                state.value = text
            }
            9 -> {
                val text = coordinates as String
                state.value = text
            }
            10 -> {
                val text = coordinates as String
                state.value = text
            }
            11 -> {
                val text = coordinates as String
                state.value = text
            }
            12 -> {
                val text = coordinates as String
                state.value = text
            }
            13 -> {
                // coord.size is an integer pixel size; toSize turns it into a float Size, so 320
                // by 48 pixels becomes Size(320.0, 48.0).
                val coord = coordinates as LayoutCoordinates
                state.value = coord.size.toSize()
            }
            14 -> {
                val text = coordinates as String
                state.value = text
            }
            15 -> {
                val text = coordinates as String
                state.value = text
            }
            16 -> {
                val text = coordinates as String
                state.value = text
            }
            17 -> {
                val text = coordinates as String
                state.value = text
            }
            18 -> {
                val text = coordinates as String
                state.value = text
            }
            19 -> {
                val text = coordinates as String
                state.value = text
            }
            20 -> {
                val text = coordinates as String
                state.value = text
            }
            21 -> {
                val text = coordinates as String
                state.value = text
            }
            22 -> {
                val text = coordinates as String
                state.value = text
            }
            23 -> {
                val text = coordinates as String
                state.value = text
            }
            24 -> {
                val text = coordinates as String
                state.value = text
            }
            25 -> {
                val text = coordinates as String
                state.value = text
            }
            26 -> {
                val text = coordinates as String
                state.value = text
            }
            27 -> {
                val text = coordinates as String
                // Text that fails the check leaves the state untouched, so the last accepted value
                // stays: typing "12a" after "12" keeps "12".
                if (TextUtils.isDigitsOnly(text)) {
                    state.value = text
                }
            }
            28 -> {
                val text = coordinates as String
                state.value = text
            }
            else -> {
                // Unlisted kinds behave like the plain text kinds and store the string as is.
                val text = coordinates as String
                state.value = text
            }
        }
    }
}
