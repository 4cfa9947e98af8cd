/*
 * Downloads the ML Kit translation model for the activity's language code and reports the outcome
 * through two Compose states. Success and failure share one handler, which clears the downloading
 * flag and sets the status text, so the flag is cleared whichever way the task ends.
 */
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
    fun download() {
        AnimationActivity.initialState
        val builder = StringBuilder()
        builder.append("Language *********************- ")
        builder.append(activity.languageCode).append("ML Kit")
        val languageCode = activity.languageCode
        val handler = { status: String ->
            downloadingState.value = false
            statusState.value = status
        }
        // Default download conditions are used. On failure the status shows the exception's
        // message, or a fallback naming the language code when there is none.
        RemoteModelManager.getInstance().download(
            TranslateRemoteModel.Builder(languageCode).build(),
            DownloadConditions.Builder().build()
        ).addOnSuccessListener {
            handler("Language model downloaded: $languageCode")
        }.addOnFailureListener { e ->
            handler(e.message ?: "Language model download failed: $languageCode")
        }
    }
}
