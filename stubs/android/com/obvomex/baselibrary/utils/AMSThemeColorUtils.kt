// Stand-in for the vendor UI library (com.obvomex.baselibrary): the screens' default colours and images for the
// current colour mode (AMSColorUtils), and the theme's button/category colours with their fallbacks.
package com.obvomex.baselibrary.utils

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import app.obrilix.android.R
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel

object AMSThemeColorUtils {
    private val dark get() = AMSColorUtils.colorMode == AMSColorUtils.ColorMode.DARK
    private fun pick(light: Long, dark: Long) = Color(if (this.dark) dark else light)

    // the base palette
    private val primary get() = pick(0xFF000000, 0xFFFFFFFF)
    private val secondary get() = pick(0xFF6F6F6F, 0xFFA1A1A1)
    private val secondary2 get() = pick(0xFFA1A1A1, 0xFF6F6F6F)
    private val background get() = pick(0xFFFFFFFF, 0xFF121212)
    private val box get() = pick(0xFFF3F3F3, 0xFF1E1E1E)
    private val separator get() = pick(0xFFE3E3E3, 0xFF2C2C2C)
    private val border get() = pick(0xFFDADADA, 0xFF3A3A3A)

    val defaultPrimaryColor: Color @JvmName("defaultPrimaryColorValue") get() = primary
    val defaultSecondaryColor: Color @JvmName("defaultSecondaryColorValue") get() = secondary
    val defaultBackgroundColor: Color @JvmName("defaultBackgroundColorValue") get() = background
    val defaultSepColor: Color @JvmName("defaultSepColorValue") get() = separator
    val homeBlockColor: Color @JvmName("homeBlockColorValue") get() = box
    val homeSepartor: Color @JvmName("homeSepartorValue") get() = separator
    val orderPrimaryColor: Color @JvmName("orderPrimaryColorValue") get() = primary
    val orderSecondaryColor: Color @JvmName("orderSecondaryColorValue") get() = secondary
    val orderSecondary2Color: Color @JvmName("orderSecondary2ColorValue") get() = secondary2
    val orderBackColor: Color @JvmName("orderBackColorValue") get() = background
    val cartPrimaryColor: Color @JvmName("cartPrimaryColorValue") get() = primary
    val cartImageArrowColor: Color @JvmName("cartImageArrowColorValue") get() = primary
    val searchTextColor: Color get() = primary
    val searchCloseImageColor: Color get() = secondary
    val searchLeftImageColor: Color get() = secondary
    val galleryCloseColor: Color get() = primary
    val profileBackColor: Color get() = background
    val profileBoxBackColor: Color get() = box
    val profileBorderColor: Color get() = border
    val profileTextColor: Color get() = primary
    val profileText2Color: Color get() = secondary
    val profileArrowColor: Color get() = secondary

    fun getDefaultPrimaryColor() = primary
    fun getDefaultSecondaryColor() = secondary
    fun getDefaultBackgroundColor() = background
    fun getDefaultSepColor() = separator
    fun getDefaultImageColor() = box
    fun getCursorColor() = primary
    fun getHomeBlockColor() = box
    fun getHomeSepartor() = separator
    fun getEPBackgroundColor() = background
    fun getEPPrimaryColor() = primary
    fun getEPPrimary2Color() = secondary
    fun getEPSecondaryColor() = secondary2
    fun getEPBorderColor() = border
    fun getEPLineColor() = separator
    fun getEPDropBackColor() = box
    fun getEPCursorColor() = primary
    fun getEPErrorTextColor() = Color(0xFFE53935)
    fun getOrderPrimaryColor() = primary
    fun getOrderSecondaryColor() = secondary
    fun getOrderSecondary2Color() = secondary2
    fun getOrderBackColor() = background
    fun getOrderBoxBackColor() = box
    fun getProductDetailPrimaryColor() = primary
    fun getProductDetailSecondaryColor() = secondary
    fun getProductDetailSecondary2Color() = secondary2
    fun getProductDetailBorderColor() = border
    fun getProductDetailReviewBorderColor() = separator
    fun getProductDetailBackColor() = background
    fun getProductItemBackColor() = background
    fun getCartPrimaryColor() = primary
    fun getCartSecondaryListColor() = secondary
    fun getCartImageArrowColor() = primary
    fun getCartPlusMinusColor() = primary
    fun getCartQtyTextColor() = primary
    fun getCartTileBackColor() = box
    fun getRewardsPrimaryColor() = primary
    fun getRewardsSecondaryColor() = secondary
    fun getRewardsBackColor() = background
    fun getTransPrimaryColor() = primary
    fun getTransSecondaryColor() = secondary
    fun getTransSecondary2Color() = secondary2
    fun getSearchDefaultBackColor() = box
    fun getMergeTextColor() = primary
    fun getShimmerColor() = pick(0xFFE0E0E0, 0xFF2A2A2A)
    fun getShimmerBackColor() = background
    fun getShimmerBackColorBox() = box
    fun getBottomSheetDefaultBackColor() = background
    fun getBottomSheetTitleColor() = primary
    fun getBottomSheetTextColor() = secondary
    fun getBottomSheetButtonBorderColor() = border
    fun getBottomSheetCancelTextColor() = primary

    // images for empty and error states
    @get:DrawableRes val noInternet: Int @JvmName("noInternetValue") get() = R.drawable.img_no_internet
    @get:DrawableRes val noPost: Int @JvmName("noPostValue") get() = R.drawable.img_no_post
    @get:DrawableRes val placeHolderImage: Int @JvmName("placeHolderImageValue") get() = R.drawable.img_placeholder
    @get:DrawableRes val orderEmpty: Int get() = if (dark) R.drawable.ic_order_empty_dark else R.drawable.ic_my_order_empty
    @DrawableRes fun getNoInternet() = noInternet
    @DrawableRes fun getDefaultCheckTickInt() = R.drawable.icon_toggle_selected_items
    @DrawableRes fun getDefaultUnCheckInt() = R.drawable.icon_toggle_deselected_items
    @DrawableRes fun getNoPost() = noPost
    @DrawableRes fun getPlaceHolderImage() = placeHolderImage
    @DrawableRes fun getTimeOut() = R.drawable.ic_api_timeout

    /** The theme's button colour, else the primary colour. */
    fun getButtonBackColor(m: AMSColorModel?): AMSColorModel = m ?: solid(primary)
    fun getCPButtonBackColor(m: AMSColorModel?): AMSColorModel = getButtonBackColor(m)
    fun getDefaultButtonColor(m: AMSColorModel?, flat: Color?): Brush =
        if (m?.colorList.isNullOrEmpty()) SolidColor(flat ?: primary) else AMSComposeViewUtils.getComposeBackgroundColor(m)
    fun getEPButtonBackColor(m: AMSColorModel?): Brush = getDefaultButtonColor(m, null)
    fun getEPButtonBack2Color(m: AMSColorModel?): Color = firstColor(m, box)
    fun getButtonTextColor(item: AMSColorItem?): Color = colorOf(item) ?: background
    fun getEPButtonTextColor(item: AMSColorItem?): Color = getButtonTextColor(item)

    /** Category tiles keep the theme's colours in light mode and use the dark palette in dark mode. */
    fun getHomeBlogCatBackColor(hex: String): Color =
        if (dark) box else colorOf(AMSColorItem().also { it.hex = hex }) ?: box
    fun getHomeBlogCatBackColor(m: AMSColorModel?): AMSColorModel = if (dark || m == null) solid(box) else m
    fun getHomeBlogCatTextColor(item: AMSColorItem?, fallbackHex: String?): Color =
        if (dark) primary else colorOf(item) ?: colorOf(AMSColorItem().also { it.hex = fallbackHex }) ?: primary
    fun getHomeSectionTextColor(item: AMSColorItem?, fallbackHex: String?): Color = getHomeBlogCatTextColor(item, fallbackHex)

    private fun solid(c: Color): AMSColorModel = AMSColorModel(0f, AMSViewUtils.ColorType.NORMAL, listOf(AMSColorItem().also {
        it.hex = String.format("#%08X", c.toArgb()); it.alpha = 1f
    }))
}
