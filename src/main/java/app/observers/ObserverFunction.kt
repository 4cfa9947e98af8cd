/*
 * Adapts a function to a LiveData Observer that calls it with each changed value and ignores its
 * result.
 */
package app.observers

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunction(
    @JvmField val function: (Any?) -> Any?,
    @JvmField val kind: Int = 0,
) : Observer<Any?>, FunctionAdapter {
    override// FunctionAdapter
    fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode follow only the wrapped function, so two wrappers of one function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override// Observer
    fun onChanged(value: Any?) {
        function(value)
    }
}
