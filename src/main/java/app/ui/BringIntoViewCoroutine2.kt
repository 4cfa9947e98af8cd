/*
 * Wraps one bringIntoView request on the given requester as a suspending block; when run in a
 * coroutine, it scrolls the requester's target into view, and the scope is not used.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class BringIntoViewCoroutine2(private val requester: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        requester.bringIntoView()
    }
}
