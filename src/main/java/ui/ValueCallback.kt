package ui

/** A callback that hears one value (the observer adapter's kind 7). */
typealias ValueCallback<T> = (T) -> Unit
