/*
 * Shows product detail photos in a RecyclerView, one image per item, with a shimmer overlay while
 * each image loads through Coil. The aspect ratio and scale type come from the product settings in
 * DefaultData on every bind. ShimmerImageListener stops the shimmer when a load succeeds or fails.
 * updateImages swaps the whole list and redraws everything, and a tap reports the tapped position
 * with the full list to the CartCouponListener.
 */
package product.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemProductDetailPhotoBinding
import app.obrilix.android.network.models.asyncDashboard.Image
import app.obrilix.android.network.models.defaultData.DefaultData
import app.ui.CartCouponListener
import coil.load
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import io.sentry.android.core.SentryLogcatAdapter

class ProductPhotoAdapter(
    var images: ArrayList<Image>, val defaultData: DefaultData, val clickLister: CartCouponListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stores the given list itself rather than a copy and logs its size through Sentry's logcat
     * adapter at error level. It then rebinds every row, since no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateImages(imagesList: ArrayList<Image>) {
        SentryLogcatAdapter.e("Adapter", "on list updated with list size ${imagesList.size}")
        this.images = imagesList
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductPhotoViewHolder(
            LayoutItemProductDetailPhotoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemHolder = holder as ProductPhotoViewHolder
        val item = images[position]
        val list = images
        val defaultData = defaultData
        val clickListener = clickLister

        with(itemHolder) {
            with(binding) {

                // The shimmer starts on every bind, including for recycled holders, and the image
                // listener is what stops and hides it.
                shimmerViewContainer.visibility = View.VISIBLE
                shimmerViewContainer.startShimmer()

                    // The ratio constraint is set on a clone of clParent's current constraints and
                    // then written back. A null or empty setting falls back to "1:1", and any
                    // other string, such as "3:4", goes to setDimensionRatio as it stands.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(clParent)

                    when (defaultData.theme?.app_settings?.product_settings?.image_ratio_on_detail_page) {
                        null -> constraintSet.setDimensionRatio(ivProduct.id, "1:1")
                        else -> when (defaultData.theme?.app_settings?.product_settings?.image_ratio_on_detail_page?.isNotEmpty()) {
                            true -> constraintSet.setDimensionRatio(
                                ivProduct.id,
                                defaultData.theme?.app_settings?.product_settings?.image_ratio_on_detail_page
                            )
                            else -> constraintSet.setDimensionRatio(ivProduct.id, "1:1")
                        }
                    }
                    constraintSet.applyTo(clParent)


                // Center crop applies only when the setting converts to 1. A null or any other
                // value fits the whole image inside the view.
                when (defaultData.theme?.app_settings?.product_settings?.show_center_crop_images_on_detail_page) {
                    null -> ivProduct.scaleType = ImageView.ScaleType.FIT_CENTER
                    else -> {
                        defaultData.theme?.app_settings?.product_settings?.show_center_crop_images_on_detail_page?.let {
                            when (it.toInt()) {
                                1 -> ivProduct.scaleType = ImageView.ScaleType.CENTER_CROP
                                else -> ivProduct.scaleType = ImageView.ScaleType.FIT_CENTER
                            }
                        }
                    }
                }

                //load product image
                val placeholderImage=AMSThemeColorUtils.getPlaceHolderImage()
                // An empty src loads the placeholder with no listener attached. Otherwise the
                // placeholder shows during the load and ShimmerImageListener handles the result.
                when (item.src.isEmpty()) {
                    true -> {
                        ivProduct.load(placeholderImage)
                    }
                    false -> ivProduct.load(item.src) {
                        placeholder(placeholderImage)
                        listener(ShimmerImageListener(itemHolder, placeholderImage))
                    }
                }


                with(AMSViewUtils) {
                    ivProduct.setDebouncedClickListener {

                        // position and list are captured at bind time, so the click reports the
                        // list that was current when the row was bound.
                        clickListener(position, list)
                    }
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }


}
