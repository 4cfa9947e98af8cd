/*
 * Stores the first value it receives in the shared holder, then throws AbortFlowException carrying
 * itself; both kind values behave the same.
 */
package app.flow

import app.flow2.AbortFlowException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AbortingCollector(
    @JvmField val holder: Ref.ObjectRef<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    override// FlowCollector
    suspend fun emit(value: Any?) {
        // The store comes before the throw, so holder already has the value when the exception
        // leaves emit.
        holder.element = value
        when (kind) {
            0 -> throw AbortFlowException(this)
            else -> throw AbortFlowException(this)
        }
    }
}
