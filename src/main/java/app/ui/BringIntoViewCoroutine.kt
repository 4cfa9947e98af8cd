/*
 * Wraps a BringIntoViewRequester as a suspend lambda so it can be launched in a coroutine; invoke
 * ignores the scope and suspends in bringIntoView.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class BringIntoViewCoroutine(val requester: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.bringIntoView()
    }
}
