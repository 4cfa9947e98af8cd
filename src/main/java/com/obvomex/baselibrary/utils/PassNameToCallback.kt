/*
 * Passes the name to the callback unchanged.
 */
package com.obvomex.baselibrary.utils

suspend fun passNameToCallback(callback: (String) -> Unit, name: String) {
    callback(name)
}
