package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Skips values while [counter] is below [limit], then forwards the rest to [downstream]. */
class LimitingCollector(val counter: Ref.IntRef, val limit: Int, val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The first limit values only increase the counter and are dropped; every later value goes
        // downstream.
        if (counter.element < limit) counter.element += 1 else downstream.emit(value)
    }
}
