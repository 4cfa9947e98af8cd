package app.ui

import androidx.compose.runtime.MutableState

/**
 * The state is cast unchecked to MutableState<Any?>, so the kind must match the state's real type
 * or a later read fails elsewhere.
 */
class StateSetterAction(state: MutableState<*>, kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val s = state as MutableState<Any?>
    private val k = kind
    override fun invoke(p0: Any?) { when (k) {
        // Only kind 0 expects an Int; every other kind, including unknown ones, casts to String
        // and throws on any other type.
        0 -> { val v = p0 as Int; s.value = v; Unit }
        1 -> { val v = p0 as String; s.value = v; Unit }
        2 -> { val v = p0 as String; s.value = v; Unit }
        3 -> { val v = p0 as String; s.value = v; Unit }
        4 -> { val v = p0 as String; s.value = v; Unit }
        5 -> { val v = p0 as String; s.value = v; Unit }
        6 -> { val v = p0 as String; s.value = v; Unit }
        7 -> { val v = p0 as String; s.value = v; Unit }
        8 -> { val v = p0 as String; s.value = v; Unit }
        9 -> { val v = p0 as String; s.value = v; Unit }
        10 -> { val v = p0 as String; s.value = v; Unit }
        11 -> { val v = p0 as String; s.value = v; Unit }
        12 -> { val v = p0 as String; s.value = v; Unit }
        13 -> { val v = p0 as String; s.value = v; Unit }
        14 -> { val v = p0 as String; s.value = v; Unit }
        15 -> { val v = p0 as String; s.value = v; Unit }
        16 -> { val v = p0 as String; s.value = v; Unit }
        17 -> { val v = p0 as String; s.value = v; Unit }
        18 -> { val v = p0 as String; s.value = v; Unit }
        19 -> { val v = p0 as String; s.value = v; Unit }
        20 -> { val v = p0 as String; s.value = v; Unit }
        21 -> { val v = p0 as String; s.value = v; Unit }
        22 -> { val v = p0 as String; s.value = v; Unit }
        23 -> { val v = p0 as String; s.value = v; Unit }
        24 -> { val v = p0 as String; s.value = v; Unit }
        25 -> { val v = p0 as String; s.value = v; Unit }
        26 -> { val v = p0 as String; s.value = v; Unit }
        27 -> { val v = p0 as String; s.value = v; Unit }
        28 -> { val v = p0 as String; s.value = v; Unit }
        else -> { val v = p0 as String; s.value = v; Unit }
    } }
}
