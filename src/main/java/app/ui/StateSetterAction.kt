/*
 * Writes an incoming value into a Compose state holder, casting it to Int for kind 0 and to String
 * for every other kind.
 */
package app.ui

import androidx.compose.runtime.MutableState

class StateSetterAction(state: MutableState<*>, kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>
    private val kind = kind
    override fun invoke(value: Any?) { when (kind) {
        // A value of the wrong type, or null, fails the cast with an exception before the
        // assignment, so the state keeps its old value.
        0 -> state.value = value as Int
        // Kinds 1 through 28, and any unlisted kind, behave identically.
        1 -> state.value = value as String
        2 -> state.value = value as String
        3 -> state.value = value as String
        4 -> state.value = value as String
        5 -> state.value = value as String
        6 -> state.value = value as String
        7 -> state.value = value as String
        8 -> state.value = value as String
        9 -> state.value = value as String
        10 -> state.value = value as String
        11 -> state.value = value as String
        12 -> state.value = value as String
        13 -> state.value = value as String
        14 -> state.value = value as String
        15 -> state.value = value as String
        16 -> state.value = value as String
        17 -> state.value = value as String
        18 -> state.value = value as String
        19 -> state.value = value as String
        20 -> state.value = value as String
        21 -> state.value = value as String
        22 -> state.value = value as String
        23 -> state.value = value as String
        24 -> state.value = value as String
        25 -> state.value = value as String
        26 -> state.value = value as String
        27 -> state.value = value as String
        28 -> state.value = value as String
        else -> state.value = value as String
    } }
}
