package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Runs the block in this scope with the given collector.
private suspend fun CoroutineScope.scopedCollect(action: suspend CoroutineScope.(FlowCollector<Any>) -> Unit, collector: FlowCollector<Any>) {
    // The block gets this scope as its receiver argument, so launched children join this scope.
    action.invoke(this, collector)
}
