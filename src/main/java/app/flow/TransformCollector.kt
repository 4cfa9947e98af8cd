/*
 * Adapts a downstream collector to one of three behaviours, chosen by the constructor. Kind 0
 * forwards values while a suspend predicate holds and throws AbortFlowException at the first
 * failure. Kind 1 runs a suspend action, then forwards. Kind 2 emits SharingCommand.START once, at
 * the first positive count.
 */
package app.flow

import app.flow2.AbortFlowException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class TransformCollector : FlowCollector<Any?> {
    @JvmField val kind: Int
    @JvmField val downstream: FlowCollector<Any?>
    /**
     * Holds the predicate, the action or the BooleanRef, depending on kind; emit casts it back to
     * match.
     */
    @JvmField val source: Any

    constructor(
        source: suspend (Any?) -> Boolean,
        downstream: FlowCollector<Any?>,
    ) {
        this.kind = 0
        this.downstream = downstream
        this.source = source
    }

    constructor(
        downstream: FlowCollector<Any?>,
        source: suspend (Any?) -> Unit,
    ) {
        this.kind = 1
        this.downstream = downstream
        this.source = source
    }

    constructor(
        source: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
    ) {
        this.kind = 2
        this.downstream = downstream
        this.source = source
    }

    override// FlowCollector
    suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val predicate = source as suspend Any?.() -> Boolean
                if (predicate(value)) {
                    downstream.emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }

            1 -> {
                val action = source as suspend Any?.() -> Any?
                action(value)
                downstream.emit(value)
            }

            else -> {
                // The value must be a Number or the cast throws. For inputs 0, 2, 3, START is
                // emitted only on 2, because started stays true after that.
                val depth = (value as Number).toInt()
                val started = source as Ref.BooleanRef
                if (depth > 0 && !started.element) {
                    started.element = true
                    downstream.emit(kotlinx.coroutines.flow.SharingCommand.START)
                }
            }
        }
    }
}
