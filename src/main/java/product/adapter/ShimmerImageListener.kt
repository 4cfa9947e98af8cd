/*
 * Coil listener for one ProductPhotoViewHolder that ends its loading shimmer. Both success and
 * error stop and hide the shimmer container. An error also loads the placeholder resource into the
 * image view, as a new request without this listener.
 */
package product.adapter

import android.view.View
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class ShimmerImageListener(
    val holder:ProductPhotoViewHolder, val placeholderImage:Int
) : ImageRequest.Listener {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        with(holder){

            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.visibility = View.GONE
            binding.ivProduct.load(placeholderImage)

        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        with(holder){

            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.visibility = View.GONE

        }
    }

}
