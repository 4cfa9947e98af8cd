/*
 * Sets up GalleryFragment's image pager and thumbnail strip from observed values, with kind
 * choosing which value this instance handles. Kind 0 takes a Boolean that can hide the strip and
 * its tab indicators. Any other kind takes a ProductDetailsImageModel: its images become the
 * fragment's list, which feeds both a pager adapter and a horizontal thumbnail adapter, each bound
 * through ImageBinder. The pager is then moved to the selected image, and a scroll of the strip to
 * that thumbnail is queued.
 */
package app.ui

import app.obrilix.android.R
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.SimpleListAdapter
import app.obrilix.android.databinding.FragmentGalleryBinding
import app.obrilix.android.network.models.productDetail.ProductDetailsImageModel
import com.google.android.material.tabs.TabLayoutMediator

class GalleryCallback(
    private val fragment: GalleryFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
    0 -> {
                // Kind 0 expects a Boolean: false hides both the thumbnail strip and the tab
                // indicators, and true leaves them as they are.
                if (!(p1 as Boolean)) {
                    (fragment.getBinding() as FragmentGalleryBinding).rvAllProductImages.visibility = View.GONE
                    (fragment.getBinding() as FragmentGalleryBinding).tabLayout.visibility = View.GONE
                }
            }

    else -> {
                val data = p1 as ProductDetailsImageModel
                data.selectedImage
                // The previous list is emptied before being replaced, so anything still
                // referencing it sees no items.
                fragment.images.clear()
                fragment.images = ArrayList(data.images)

                val binding = fragment.getBinding() as FragmentGalleryBinding
                // Swiping is turned off when there are zero or one images, since there is no other
                // page to reach.
                binding.viewPager.isUserInputEnabled = (fragment.images.size > 1)
                // R.layout.layout_item_gallery: full-size image page layout
                binding.viewPager.adapter = SimpleListAdapter(R.layout.layout_item_gallery, fragment.images, false, ImageBinder(fragment, 0))
                binding.viewPager.registerOnPageChangeCallback(ViewPagerPageForwarder(fragment))
                // Posted so the jump to the selected page runs after the new adapter is in place;
                // false makes the jump without animation.
                binding.viewPager.post { binding.viewPager.setCurrentItem(data.selectedImage, false) }

                // Setup tab layout indicators
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager
                ) { _, _ -> }.attach()

                val rvAllProductImages = binding.rvAllProductImages
                // The thumbnails run horizontally in normal order, since reverseLayout is false.
                rvAllProductImages.layoutManager =
                    LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // R.layout.layout_item_secondary_gallery: thumbnail item layout
                fragment.allProductImagesAdapter = SimpleListAdapter(R.layout.layout_item_secondary_gallery, fragment.images, false, ImageBinder(fragment, 1))
                rvAllProductImages.adapter = fragment.allProductImagesAdapter
                val manager = rvAllProductImages.layoutManager as LinearLayoutManager
                val displayMetrics = rvAllProductImages.context.resources.displayMetrics
                // thumbnailSize is read in dp and converted to whole pixels using the screen
                // density.
                val marginPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, fragment.thumbnailSize.value, displayMetrics
                ).toInt()
                val widthPixels = rvAllProductImages.context.resources.displayMetrics.widthPixels
                val count = fragment.spanCount
                // Scroll offset for the selected thumbnail
                val offset = widthPixels / count - marginPx / count
                // Posted so the scroll to the selected thumbnail is queued after the adapter and
                // layout manager set above.
                rvAllProductImages.post(androidx.profileinstaller.ScrollToSelectedImage(manager, data, offset))
            }
}
    }
}
