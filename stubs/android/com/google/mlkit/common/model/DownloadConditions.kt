// STAND-IN for ML Kit's download conditions (com.google.mlkit is not served here); see RemoteModelManager.
package com.google.mlkit.common.model

class DownloadConditions private constructor() {
    class Builder {
        fun build() = DownloadConditions()
    }
}
