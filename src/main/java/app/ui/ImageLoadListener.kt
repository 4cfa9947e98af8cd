/*
 * When an image request succeeds, sets the view's minimum height to its current width, so the view
 * is at least as tall as it is wide.
 */
package app.ui

import android.widget.ImageView
import coil.request.ImageRequest
import coil.request.SuccessResult

class ImageLoadListener(private val imageView: ImageView) : ImageRequest.Listener {
        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            super.onSuccess(request, result)
            imageView.minimumHeight = imageView.width
        }
    }
