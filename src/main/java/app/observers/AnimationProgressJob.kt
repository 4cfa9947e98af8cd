package app.observers

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class AnimationProgressJob(
    private val delayMillis: Long,
    private val isFinished: MutableState<Boolean>,
    private val progress: MutableState<Float>
) {
    suspend fun run() {
        // Move up to 90% in 100 steps; jump to 100% as soon as loading has finished
        for (i in 1..100) {
            // Step i sets 0.009 * i, so step 50 gives 0.45 and step 100 gives 0.9; finishing exits
            // early at 1.
            progress.value = (0.9f / 100) * i
            delay(delayMillis)
            if (isFinished.value) {
                progress.value = 1f
                break
            }
        }
        // Loop ran out unfinished, so progress holds at 90% instead of reaching 100%.
        if (!isFinished.value) {
            progress.value = 0.9f
        }
    }
}
