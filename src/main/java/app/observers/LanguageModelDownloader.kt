package app.observers

import androidx.compose.runtime.MutableState
import app.obrilix.android.ui.activities.AnimationActivity
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel

class LanguageModelDownloader(
    private val activity: AnimationActivity,
    private val downloadingState: MutableState<Boolean>,
    private val statusState: MutableState<String>
) {
    /**
     * Starts an ML Kit translation model download for the activity's language with default
     * conditions, so no Wi-Fi or charging requirement is set.
     */
    fun download() {
        AnimationActivity.initialState
        val builder = StringBuilder()
        builder.append("Language *********************- ")
        androidx.compose.material.a_2.A(builder, activity.languageCode, "ML Kit")
        val languageCode = activity.languageCode
        // One handler serves both outcomes; success wraps it with the language code, and failure
        // calls it directly.
        val handler = androidx.room.support.c(downloadingState, activity, 2, statusState)
        RemoteModelManager.getInstance().download(
            TranslateRemoteModel.Builder(languageCode).build(),
            DownloadConditions.Builder().build()
        ).addOnSuccessListener(
            io.sentry.android.replay.capture.c(
                androidx.room.support.c(3, languageCode, activity, handler), 8
            )
        ).addOnFailureListener(
            io.sentry.android.replay.capture.c(handler, 9)
        )
    }
}
