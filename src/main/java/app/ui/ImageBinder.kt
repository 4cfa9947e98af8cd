/*
 * Binds one gallery Image into an item view for the SimpleListAdapters built in GalleryCallback,
 * loading the picture through Coil's shared image loader. Kind 0 fills a full-size pager page from
 * src, with a load listener and a drawable shown if loading fails. Any other kind fills a
 * thumbnail from its thumbnail URL and makes tapping it select the matching pager page. The images
 * list argument is cast but not otherwise used.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentGalleryBinding
import app.obrilix.android.network.models.asyncDashboard.Image
import coil.Coil
import coil.request.ImageRequest
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

class ImageBinder(
    private val fragment: GalleryFragment,
    private val kind: Int
) : (Int, Any, List<Any>, View) -> Unit {

    override fun invoke(p1: Int, p2: Any, p3: List<Any>, p4: View) {
        val position = p1
        // The item must be an Image; any other type throws ClassCastException.
        val item = p2 as Image
        @Suppress("UNCHECKED_CAST")
        val images = p3 as List<Image>
        val view = p4

        when (kind) {
    0 -> {
                // The !! makes a layout without R.id.imageView fail here with a
                // NullPointerException.
                val imageView = view.findViewById<ImageView>(R.id.imageView)!!
                val imageUrl = item.src
                val imageLoader = Coil.imageLoader(imageView.context)
                // The placeholder shows while loading, and the same drawable, resolved through the
                // fragment's resources, is shown if the load fails.
                val request = ImageRequest.Builder(imageView.context)
                    .data(imageUrl)
                    .target(imageView)
                    .listener(ImageLoadListener(imageView))
                    .placeholder(AMSThemeColorUtils.placeHolderImage)
                    .error(ResourcesCompat.getDrawable(fragment.resources, AMSThemeColorUtils.placeHolderImage, null))
                    .build()
                // enqueue returns at once, and the image reaches imageView later.
                imageLoader.enqueue(request)
            }

    else -> {
                val imageView = view.findViewById<ImageView>(R.id.imageView)!!
                val imageUrl = item.thumbnail
                val imageLoader = Coil.imageLoader(imageView.context)
                // Thumbnail requests leave out the load listener and the error drawable used for
                // full-size pages.
                val request = ImageRequest.Builder(imageView.context)
                    .data(imageUrl)
                    .target(imageView)
                    .placeholder(AMSThemeColorUtils.placeHolderImage)
                    .build()
                imageLoader.enqueue(request)

                // The listener captures this item's position, so a tap shows that page; the pager's
                // page callback then highlights the thumbnail.
                imageView.setOnClickListener {
                    (fragment.getBinding() as FragmentGalleryBinding).viewPager.setCurrentItem(position, true)
                }
            }
}
    }
}
