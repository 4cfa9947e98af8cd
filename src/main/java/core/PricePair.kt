package core

/** A kotlin.Pair under the name this package's callers use (R8 left the class name). */
typealias PricePair = Pair<*, *>
