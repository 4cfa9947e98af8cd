// Stand-in for the vendor UI library (com.obvomex.baselibrary): a product image gallery; a tap on an
// image (routed through the app's click dispatcher) reports the images and the tapped position.
package com.obvomex.baselibrary.galleyView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obvomex.baselibrary.standin.StandInColumn

class AMSProductGalleryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    companion object {
        @JvmStatic
        fun onGalleryItemClick(value: AMSProductGalleryValue, v: View) = value.onClick(value.images, value.position)
    }
}
