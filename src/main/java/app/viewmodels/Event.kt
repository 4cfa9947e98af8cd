package app.viewmodels

/**
 * A value observers take once: getContentIfNotHandled gives it to the first caller and null after,
 * so a LiveData that re-delivers its last value does not make a screen act twice.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
