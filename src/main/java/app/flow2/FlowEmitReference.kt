package app.flow2

import kotlinx.coroutines.flow.FlowCollector

// Reference to FlowCollector.emit, which emits a value into the given collector.
private val FlowEmitReference: suspend (FlowCollector<Any?>, Any?) -> Unit = FlowCollector<Any?>::emit
