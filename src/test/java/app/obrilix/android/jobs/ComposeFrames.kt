package app.obrilix.android.jobs

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose's UI dispatcher keeps the choreographer of the first test in this JVM, which Robolectric
 * replaces for each test: without this test's one, a screen's state changes (paged items arriving, a
 * signed-out profile) are never recomposed after the first test. Call it before each test.
 */
fun composeFramesForThisTest() {
    fun Any.set(field: String, value: Any) = javaClass.getDeclaredField(field).apply { isAccessible = true }.set(this, value)
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    dispatcher.set("choreographer", Choreographer.getInstance())
    dispatcher.frameClock.set("choreographer", Choreographer.getInstance())
    dispatcher.set("scheduledFrameDispatch", false)
}
