package app.flow

import kotlinx.coroutines.flow.FlowCollector

// Collector block that emits the result of [action] for every incoming value.
fun transformLambda(
    action: suspend (Any?) -> Any?,
): suspend FlowCollector<Any?>.(Any?) -> Unit = { value ->
    emit(action(value))
}
