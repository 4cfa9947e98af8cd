/*
 * Shows a product's images full-screen inside HomeActivity and reads shared cart state from the
 * activity-scoped CartStateHolder. When the view is created, it hides the title and themes the
 * background and close button. It then picks a thumbnail grid or a tab layout from the theme's
 * gallery setting. Cart and billing failures show up as toasts, the handed-over image list goes
 * through GalleryCallback, and the close card dispatches ClickDispatcher kind 13. highlightImage
 * marks one image as selected and refreshes the grid adapter.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.obrilix.android.databinding.FragmentGalleryBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.asyncDashboard.Image
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.ui.activities.HomeActivity
import app.viewmodels.CartStateHolder
import app.viewmodels.ShopViewModel
import api.requests.InitRepository
import app.ui.clicks.ClickDispatcher
import app.core.BaseRepository
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import base.BackPressedCallback
import base.BaseFragment
import base.ItemListAdapter

class GalleryFragment :
    BaseFragment<ShopViewModel, FragmentGalleryBinding, InitRepository>() {
    private lateinit var defaultData: DefaultData
    /**
     * Must be assigned before highlightImage runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allProductImagesAdapter: ItemListAdapter
    /**
     * Scoped to the activity, so every fragment of the same activity that requests it gets this
     * same holder.
     */
    private val cartStateHolder: CartStateHolder by activityViewModels()
    var images: ArrayList<Image> = ArrayList()
    val thumbnailSize = 80.dp
    val spanCount = 2
    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, the back-press callback is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            BackPressedCallback(this, 7)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).apply {
            showBottomNav()
        }
        with(binding) {
            amsTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
            amsTitleBar.setTitleVisibility(View.GONE)
            // Default data must be loaded here, before the gallery-setting checks below read its
            // theme.
            defaultData = ApiData.getInstance().getDefaultData(requireContext())

            with(AMSThemeColorUtils) {
                rootView.setBackgroundColor(getDefaultImageColor().toArgb())
                ivCancel.setColorFilter(galleryCloseColor.toArgb())
                // Alpha is a fraction of 255 truncated to an int: dark mode gives 0.04 * 255 =
                // 10.2, so 10; light mode gives 0.12 * 255 = 30.6, so 30.
                val backgroundColor = if (AMSColorUtils.colorMode == AMSColorUtils.ColorMode.DARK) {
                    Color(255, 255, 255, (0.04 * 255).toInt())
                } else {
                    Color(176, 176, 176, (0.12 * 255).toInt())
                }
                cvCancel.setCardBackgroundColor(backgroundColor.toArgb())
            }

            /* ---- grid setup ---------------------------------------------- */
            if (defaultData.theme?.app_settings?.product_settings?.show_images_as_thumbnails_in_gallery == null) {
                // If the gallery setting is missing at any level, the thumbnail grid is shown, the
                // same as for a value of 1.
                rvAllProductImages.visibility = View.VISIBLE
                tabLayout.visibility = View.GONE
            } else {
                if (defaultData.theme?.app_settings?.product_settings?.show_images_as_thumbnails_in_gallery == 1) {
                    rvAllProductImages.visibility = View.VISIBLE
                    tabLayout.visibility = View.GONE
                } else {
                    // Any other non-null value hides the grid and shows the tab layout instead.
                    rvAllProductImages.visibility = View.GONE
                    tabLayout.visibility = View.VISIBLE
                }
            }

            // Cart and Billing Data
            cartStateHolder.cart.observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        val errorBody = resource.errorBody
                        // isAdded guards requireContext, which would throw once the fragment is
                        // detached; a missing error body shows the text "null".
                        if (isAdded) Toast.makeText(
                            requireContext(),
                            errorBody?.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {}
                }
            }

            // Billing failures are reported the same way as cart failures; other resource states
            // are ignored.
            cartStateHolder.billing.observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        val errorBody = resource.errorBody
                        if (isAdded) Toast.makeText(
                            requireContext(),
                            errorBody?.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {}
                }
            }

            // The images the product page handed over, and the one tapped.
            cartStateHolder.ItemImages.observe(viewLifecycleOwner) { GalleryCallback(this@GalleryFragment, 1).invoke(it) }

            // Cancel Button Click
            cvCancel.setOnClickListener(ClickDispatcher(this@GalleryFragment, 13))

        }
    }

    /**
     * The repository is built on the API interface created by the base class's remote data source.
     */
    override fun getRepository(): BaseRepository {
        return InitRepository(
            remoteDataSource.buildApi(
                ApiInterface::class.java
            )
        )
    }

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun inflateBinding(inflater: LayoutInflater, containerId: ViewGroup?): ViewBinding {
        return FragmentGalleryBinding.inflate(inflater, containerId, false)
    }

    /**
     * Sets isSelected on every image, true only at selectedIndex, then hands the whole list to the
     * adapter. For example, index 2 of four images selects only the third, and an out-of-range
     * index leaves none selected.
     */
    fun highlightImage(selectedIndex: Int, item: ArrayList<Image>) {
        for ((i, obj) in item.withIndex()) {
            obj.isSelected = i == selectedIndex
        }
        allProductImagesAdapter.updateDataSet(item)
    }
}
