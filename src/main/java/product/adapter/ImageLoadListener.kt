/*
 * On a failed image request, starts a separate Coil request that loads the theme placeholder image
 * into the same blog grid image view.
 */
package product.adapter

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

class ImageLoadListener(private val holder: PopularBlogViewHolder) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        holder.binding.apply {
            val loader = Coil.imageLoader(ivGridPost.context)
            // The new request has no listener, so a failing placeholder does not start yet another
            // request.
            val request =
                ImageRequest.Builder(ivGridPost.context).data(AMSThemeColorUtils.placeHolderImage)
                    .target(ivGridPost).build()
            loader.enqueue(request)
        }
    }
}
