// STAND-IN for ML Kit's translation model handle (com.google.mlkit is not served here); see RemoteModelManager.
package com.google.mlkit.nl.translate

import com.google.mlkit.common.model.RemoteModel

class TranslateRemoteModel private constructor(val language: String) : RemoteModel() {
    class Builder(private val language: String) {
        fun build() = TranslateRemoteModel(language)
    }
}
