/*
 * A Throwable callback that discards every error; the two shared instances, kind 0 and kind 1,
 * behave the same and have no effect.
 */
package app.ui

class ErrorIgnoringHandler(private val kind: Int) : Function1<Throwable, Unit> {
    companion object {
        @JvmField
        val ignoreErrors: ErrorIgnoringHandler = ErrorIgnoringHandler(0)
        @JvmField
        val ignoreErrorsAlt: ErrorIgnoringHandler = ErrorIgnoringHandler(1)
    }
    override fun invoke(it: Throwable) {
        when (kind) {
            0 -> {
                /* Ignore errors */
            }
            else -> {
                /* Ignore errors */
            }
        }
    }
}
