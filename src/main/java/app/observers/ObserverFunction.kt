package app.observers

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunction(
    @JvmField val function: (Any?) -> Unit,
    @JvmField val kind: Int,
) : Observer<Any?>, FunctionAdapter {
    override// FunctionAdapter
    val functionDelegate: Function<*>
        get() = function

    /**
     * Equality compares only the wrapped function, so two wrappers around the same lambda match
     * regardless of kind; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override// Observer
    fun onChanged(value: Any?) {
        function(value)
    }
}
