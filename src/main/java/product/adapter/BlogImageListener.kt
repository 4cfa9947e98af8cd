/*
 * After a blog image loads, fixes the view's height to 0.568 of its current width, so a view
 * 1000px wide becomes 568px tall.
 */
package product.adapter

import coil.request.ImageRequest
import coil.request.SuccessResult

class BlogImageListener(private val holder: BlogBannerViewHolder) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)

        holder.binding.ivBlog.minimumHeight = (holder.binding.ivBlog.width * 0.568).toInt()
        holder.binding.ivBlog.maxHeight = (holder.binding.ivBlog.width * 0.568).toInt()
    }
}
