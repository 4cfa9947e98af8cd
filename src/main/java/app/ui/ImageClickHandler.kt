/*
 * Handles a click or visibility callback for an image. Kind 0 clicks the image when it is visible
 * and otherwise disables the layout.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// ===== LAMBDA CLASS =====
class ImageClickHandler(val imageView: ImageView, val layout: RelativeLayout, val kind: Int) : (Any?) -> Unit  {
    override fun invoke(appearance: Any?) {
      if(kind == 0) {
                    val view = appearance as View
                    if (imageView.visibility == View.VISIBLE) {
                        imageView.performClick()
                    } else {
                        layout.isEnabled = false
                    }
                } else {
                    // Other kinds expect a Boolean and act only when it is false.
                    if (!(appearance as Boolean)) {
                        // A new CoroutineScope on Dispatchers.Main runs ClickIfVisibleCoroutine,
                        // so it is not cancelled with any screen lifecycle.
                        CoroutineScope(Dispatchers.Main).launch { ClickIfVisibleCoroutine(imageView, layout, null).invoke(this, null) }
                    }
                }
    }
}
