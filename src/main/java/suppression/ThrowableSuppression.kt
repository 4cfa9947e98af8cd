/*
 * Resolves the public Throwable methods addSuppressed(Throwable) and getSuppressed once, when the
 * object initializes, and leaves each field null if no match is found.
 */
package suppression

import java.lang.reflect.Method

/**
 * Looks up `Throwable.addSuppressed` and `getSuppressed` by reflection; null when the runtime
 * does not provide them.
 */
object ThrowableSuppression {
    /**
     * Matching on both the name and a single Throwable parameter keeps other overloads out.
     */
    val addSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull { method ->
            method.name == "addSuppressed" &&
                method.parameterTypes.size == 1 &&
                method.parameterTypes[0] == Throwable::class.java
        }

    private
    /**
     * Matched on the name alone, taking the first public method with that name.
     */
    val getSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull { method ->
            method.name == "getSuppressed"
        }
}
