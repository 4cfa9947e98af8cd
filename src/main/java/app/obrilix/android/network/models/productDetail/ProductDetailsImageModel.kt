package app.obrilix.android.network.models.productDetail

import app.obrilix.android.network.models.asyncDashboard.Image

/**
 * The gallery images and the one to show first.
 */
data class ProductDetailsImageModel(
    val selectedImage: Int,
    val images: List<Image>
)
