// STAND-IN for ML Kit's model manager (com.google.mlkit is not served here, and its model download
// needs Google's servers): a download finishes at once as failed, "not available here". Nothing is fetched.
package com.google.mlkit.common.model

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class RemoteModel

class RemoteModelManager private constructor() {
    fun download(model: RemoteModel, conditions: DownloadConditions): Task<Void> =
        Tasks.forException(IllegalStateException("On-device translation models are not available here"))

    companion object {
        private val instance = RemoteModelManager()
        @JvmStatic fun getInstance() = instance
    }
}
