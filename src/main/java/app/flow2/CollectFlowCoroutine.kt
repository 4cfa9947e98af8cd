package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow into the given collector.
private suspend fun CoroutineScope.collectInto(flow: Flow<*>, collector: FlowCollector<Any?>) {
    // The receiver scope goes unused; collection suspends until the flow completes or is
    // cancelled.
    flow.collect(collector)
}
