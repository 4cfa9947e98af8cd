/*
 * Forwards values to a downstream collector and keeps count in a shared counter. The constructor's
 * argument order picks the kind: kind 0 forwards a value and then aborts once the count reaches
 * one, and kind 1 wraps each value in IndexedValue with a running index.
 */
package app.flow

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class IndexingCollector : FlowCollector<Any?> {
    @JvmField val kind: Int
    @JvmField val downstream: FlowCollector<Any?>
    @JvmField val counter: Ref.IntRef

    constructor(
        counter: Ref.IntRef,
        downstream: FlowCollector<Any?>,
    ) {
        this.kind = 0
        this.counter = counter
        this.downstream = downstream
    }

    constructor(
        downstream: FlowCollector<Any?>,
        counter: Ref.IntRef,
    ) : super() {
        this.kind = 1
        this.downstream = downstream
        this.counter = counter
    }

    override// FlowCollector
    suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The pre-increment takes a fresh counter from 0 to 1 on the first value, so that
                // value is forwarded and the abort is thrown; the else branch runs only if the
                // counter started below zero.
                if (++counter.element >= 1) {
                    downstream.emit(value)
                    throw app.flow2.AbortFlowException(this)
                } else {
                    downstream.emit(value)
                }
            }

            else -> {
                // The post-increment hands out 0, 1, 2, and so on; after Int.MAX_VALUE the counter
                // wraps negative, so the next emit throws.
                val index = counter.element++
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                downstream.emit(IndexedValue(index, value))
            }
        }
    }
}
