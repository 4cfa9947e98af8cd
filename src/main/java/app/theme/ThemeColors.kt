/*
 * Turns the theme held in defaultData into color models and pushes them, along with fonts, offline
 * and light/dark settings, into the shared AMSColorUtils fields. applyTheme is the entry point: it
 * stores the theme, clears the cached models and then calls the getters. Each getter tries a
 * gradient color object first, then a plain hex string, then a fixed default. The getters that
 * return AMSColorModel cache their result in nullable fields until the next applyTheme, while the
 * String getters recompute on every call. Color mode and offline mode are also saved in the
 * CMS_SHARED_PREFERENCES file under api_theme and offline_mode.
 */
package app.theme

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration

import app.obrilix.android.R
import app.obrilix.android.network.models.defaultData.AppData
import app.obrilix.android.network.models.defaultData.AppDataHeader
import app.obrilix.android.network.models.defaultData.DefaultData

import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

import java.util.regex.Pattern

object ThemeColors {

    /**
     * Within this object only applyTheme assigns it. Every getter reads the theme through it, and
     * while it is null the getters return their cached model or a fixed default.
     */
    @JvmField
    var defaultData: DefaultData? = null
    /**
     * loadColorMode and setColorMode never store DEFAULT here; they resolve it to DARK or LIGHT
     * first, so isDarkMode only has to compare against DARK.
     */
    var colorMode = AMSColorUtils.ColorMode.LIGHT
    /**
     * Effective flag: true only when offline mode was requested and the theme allows it (see
     * setOfflineMode).
     */
    var offlineModeEnabled = false
    // One-shot: the next language-switch callback of the home screen skips its static download.
    var skipLanguageDownload = false
    /**
     * Cached models, one per themed element; null means not built yet. applyTheme clears every one
     * of them except headerIconColorModel, which keeps the value it was first given across later
     * themes.
     */
    var headerBackgroundColorModel : AMSColorModel? = null
    var headerTextColorModel : AMSColorModel? = null
    var headerIconColorModel : AMSColorModel? = null
    var bottomMenuColorModel : AMSColorModel? = null
    var buttonBackgroundColorModel : AMSColorModel? = null
    var buttonTextColorModel : AMSColorModel? = null


    var animationsEnabled = true
    var statusBarTinted = true

    /**
     * Resolution order: a non-empty gradient object is used and cached; failing that, the plain
     * bottom_menu_bg_colour becomes a cached solid model; failing that, white is returned without
     * caching. A caught exception is printed, and control then ends in the final return.
     */
    fun getBottomMenuBackgroundColor(): AMSColorModel{
        defaultData?.let {
            try {
                if(bottomMenuColorModel == null){
                    it.theme?.app_settings?.app_bottom_menu?.bottom_menu_style?.let {
                        // An object with an empty color list falls through to the plain color
                        // instead of being turned into white by createColorModel.
                        if(it.bottom_menu_bg_colour_object?.app_data?.colors !=null && it.bottom_menu_bg_colour_object?.app_data?.colors?.isNotEmpty()!!){
                            bottomMenuColorModel = createColorModel(it.bottom_menu_bg_colour_object?.app_data)
                            return bottomMenuColorModel!!
                        }else if(it.bottom_menu_bg_colour != null){
                            // No return here, so control reaches the last line, which hands back
                            // this freshly cached model. A value without a leading # becomes grey
                            // in createSolidColorModel.
                            bottomMenuColorModel = createSolidColorModel(it.bottom_menu_bg_colour,"1")
                        }else{
                            // White is not cached on this path, so every later call walks the
                            // theme again.
                            return createSolidColorModel("#FFFFFF","1")
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
        // Reached when defaultData is null, when there is no bottom_menu_style, after a caught
        // exception, or once the cache is filled.
        return bottomMenuColorModel?:createSolidColorModel("#FFFFFF","1")
    }

    /**
     * Result: the first stop of the selected-icon object, else a non-empty
     * bottom_menu_selected_item_colour, else black. Nothing is cached; the theme is reread on
     * every call.
     */
    fun getBottomMenuSelectedIconColor(): String {
        var iconColor: String? = "#000000"
        try {
            defaultData?.let {
               val menuStyle =  it.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                if(menuStyle !=null){
                    // Only the first stop's hex is used; further stops, the angle and the type are
                    // ignored for this plain string.
                    if(menuStyle.bottom_menu_selected_icon_colour_object?.app_data !=null && menuStyle.bottom_menu_selected_icon_colour_object?.app_data?.colors?.isNotEmpty() == true){
                        iconColor = menuStyle.bottom_menu_selected_icon_colour_object?.app_data?.colors!![0].hex?:"#000000"
                    } else if(menuStyle.bottom_menu_selected_item_colour != null && menuStyle.bottom_menu_selected_item_colour!!.isNotEmpty()){
                        iconColor = menuStyle.bottom_menu_selected_item_colour?:"#000000"
                    }
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        // A null first-stop hex falls back to black above.
        return iconColor!!
    }

    /**
     * Follows the same order as the selected icon color, but starts from the selected-text object.
     * Both methods fall back to bottom_menu_selected_item_colour, so a theme that sets only that
     * value gives icon and text the same color.
     */
    fun getBottomMenuSelectedTextColor(): String {
        var textColor: String? = "#000000"
        try {
            defaultData?.let {
               val menuStyle =  it.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                if(menuStyle !=null){
                    if(menuStyle.bottom_menu_selected_text_colour_object?.app_data !=null && menuStyle.bottom_menu_selected_text_colour_object?.app_data?.colors?.isNotEmpty() == true){
                        textColor = menuStyle.bottom_menu_selected_text_colour_object?.app_data?.colors?.get(0)?.hex?:"#000000"
                    } else if(menuStyle.bottom_menu_selected_item_colour != null && menuStyle.bottom_menu_selected_item_colour!!.isNotEmpty()){
                        textColor = menuStyle.bottom_menu_selected_item_colour?: "#000000"
                    }
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        return textColor!!
    }

    /**
     * Returns the string "-1" instead of a hex when neither the border object nor
     * bottom_menu_border_colour supplies a value, so the result is not always a color string.
     */
    fun getBottomMenuBorderColor(): String {
        var borderColor = "-1"
        try {
            defaultData?.let {
               val menuStyle =  it.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                if(menuStyle !=null){
                    if(menuStyle.bottom_menu_border_colour_object?.app_data !=null && menuStyle.bottom_menu_border_colour_object?.app_data?.colors?.isNotEmpty() == true){
                        // A first stop whose hex is null also yields "-1".
                        borderColor = menuStyle.bottom_menu_border_colour_object?.app_data?.colors?.get(0)?.hex?:"-1"
                    } else if(menuStyle.bottom_menu_border_colour != null && menuStyle.bottom_menu_border_colour!!.isNotEmpty()){
                        borderColor = menuStyle.bottom_menu_border_colour?:"-1"
                    }
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        return borderColor
    }

    /**
     * Alpha comes only from the border object's first stop. Example: one stop with alpha 0.5 gives
     * 0.5. A border given only as plain bottom_menu_border_colour carries no alpha, so the result
     * stays 1.0.
     */
    fun getBottomMenuBorderAlpha(): Float {
        var borderAlpha = 1.0F
        try {
            defaultData?.let {
               val menuStyle =  it.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                if(menuStyle !=null){
                    if(menuStyle.bottom_menu_border_colour_object?.app_data !=null && menuStyle.bottom_menu_border_colour_object?.app_data?.colors?.isNotEmpty() == true){
                        borderAlpha = menuStyle.bottom_menu_border_colour_object?.app_data?.colors?.get(0)?.alpha?: 1.0F
                    }
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        return borderAlpha
    }


    /**
     * Text color for menu items: the first stop of the text object, else
     * bottom_menu_icon_and_text_colour, else black. getBottomMenuIconColor uses the same shared
     * fallback.
     */
    fun getBottomMenuTextColor(): String {
        var textColor: String? = "#000000"
        try {
            defaultData?.let {
               val menuStyle =  it.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                if(menuStyle !=null){
                    if(menuStyle.bottom_menu_text_colour_object?.app_data !=null && menuStyle.bottom_menu_text_colour_object?.app_data?.colors?.isNotEmpty() == true){
                        textColor = menuStyle.bottom_menu_text_colour_object?.app_data?.colors?.get(0)?.hex?:"#000000"
                    } else if(menuStyle.bottom_menu_icon_and_text_colour != null && menuStyle.bottom_menu_icon_and_text_colour!!.isNotEmpty()){
                        textColor = menuStyle.bottom_menu_icon_and_text_colour?: "#000000"
                    }
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        return textColor!!
    }


    /**
     * Mirrors getBottomMenuTextColor, but starts from the icon object.
     */
    fun getBottomMenuIconColor(): String {
        var iconColor = "#000000"
        try {
            defaultData?.let {
               val menuStyle =  it.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                if(menuStyle !=null){
                    if(menuStyle.bottom_menu_icon_colour_object?.app_data !=null && menuStyle.bottom_menu_icon_colour_object?.app_data?.colors?.isNotEmpty() == true){
                        iconColor = menuStyle.bottom_menu_icon_colour_object?.app_data?.colors?.get(0)?.hex?:"#000000"
                    } else if(menuStyle.bottom_menu_icon_and_text_colour != null && menuStyle.bottom_menu_icon_and_text_colour!!.isNotEmpty()){
                        iconColor = menuStyle.bottom_menu_icon_and_text_colour?: "#000000"
                    }
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        // Covers an object stop whose hex is an empty string. The elvis above catches only null,
        // so "" passes through it and is turned into "#000000" here.
        return iconColor.ifEmpty { "#000000" }
    }

    /**
     * Tries button_background_color_object, then button_color_object, then the plain button_color;
     * the first source that yields colors is cached. Both objects go through
     * createHeaderColorModel, so a linear or circle type in them is kept.
     */
    fun getButtonBackgroundColor():AMSColorModel {
        defaultData?.let {

            if(buttonBackgroundColorModel == null){
                it.theme?.base_style?.button_background_color_object?.let { buttonBg ->
                    if(buttonBg.app_data !=null){
                        // Requires a non-empty list, so an empty object falls through to the next
                        // source instead of being cached as white.
                        if((buttonBg.app_data!!.colors != null && buttonBg.app_data!!.colors!!.isNotEmpty())){
                            buttonBackgroundColorModel = createHeaderColorModel(buttonBg.app_data)
                                return buttonBackgroundColorModel!!
                        }
                    }
                }

                // Reached only when the first object is missing or has no colors.
                it.theme?.base_style?.button_color_object?.let { buttonClr ->
                    if(buttonClr.app_data !=null){
                        if((buttonClr.app_data!!.colors != null && buttonClr.app_data!!.colors!!.isNotEmpty())){
                            buttonBackgroundColorModel = createHeaderColorModel(buttonClr.app_data)
                            return buttonBackgroundColorModel!!
                        }
                    }
                }

                // A theme without base_style falls through to the white default.
                it.theme?.base_style?.button_color?.let {  buttonClr ->
                    buttonBackgroundColorModel = createSolidColorModel( buttonClr ?:"#FFFFFF","1")
                    return buttonBackgroundColorModel!!
                }?: return createSolidColorModel("#FFFFFF","1")
            }
            // Reached only with a filled cache, because every path through the null-cache branch
            // above returns.
            return  buttonBackgroundColorModel?: createSolidColorModel("#FFFFFF","1")

        }
        // With no theme loaded, returns whatever an earlier theme cached, or white.
        return  buttonBackgroundColorModel?: createSolidColorModel("#FFFFFF","1")
    }

    /**
     * Tries button_text_color_object, then the plain button_text_color, defaulting to black. The
     * object path uses createHeaderDataColorModel, which keeps every stop but always sets NORMAL
     * type.
     */
    fun getButtonTextColor():AMSColorModel {
        defaultData?.let {

            if(buttonTextColorModel == null){
                it.theme?.base_style?.button_text_color_object?.let { textColor ->
                    if(textColor.app_data !=null){
                        if((textColor.app_data!!.colors != null && textColor.app_data!!.colors!!.isNotEmpty())){
                            buttonTextColorModel = createHeaderDataColorModel(textColor.app_data)
                            // The list is known to be non-null and non-empty here, so
                            // createHeaderDataColorModel returns a model and it is cached.
                            return buttonTextColorModel?: createSolidColorModel("#000000","1")
                        }
                    }
                }

                // An empty string returns black without caching, and any other value becomes a
                // cached solid model. A null button_text_color skips this block, and the final
                // return gives black.
                it.theme?.base_style?.button_text_color?.let {  textClr ->
                    if(textClr.isEmpty()){
                        return createSolidColorModel("#000000","1")
                    } else{
                        buttonTextColorModel = createSolidColorModel(textClr,"1")
                    }
                }
            }

        }
        return buttonTextColorModel?:createSolidColorModel("#000000","1")
    }


    /**
     * Sets colorMode from the saved api_theme value. "0" and LIGHT's status string mean light,
     * DARK's means dark, and DEFAULT's follows the device night mode at the moment of the call. A
     * value matching none of these leaves colorMode as it was. The resulting mode is both stored
     * and returned.
     */
    fun loadColorMode(context: Context):AMSColorUtils.ColorMode {

            val prefs = context.getSharedPreferences(
                "CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE
            )

        val status = prefs.getString("api_theme", "")


        if (status == "0") {
            colorMode = AMSColorUtils.ColorMode.LIGHT
        } else if(AMSColorUtils.ColorMode.LIGHT.statusString == status) {
            colorMode = AMSColorUtils.ColorMode.LIGHT
        } else if(AMSColorUtils.ColorMode.DARK.statusString == status) {
            colorMode = AMSColorUtils.ColorMode.DARK
        } else if(AMSColorUtils.ColorMode.DEFAULT.statusString == status) {
            // Follow the system night mode
            if((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                // Example: in system night mode, uiMode masked with UI_MODE_NIGHT_MASK equals
                // UI_MODE_NIGHT_YES, so the mode becomes DARK. The saved preference stays DEFAULT,
                // so the next call checks the system again.
                colorMode = AMSColorUtils.ColorMode.DARK
            } else {
                colorMode = AMSColorUtils.ColorMode.LIGHT
            }

        }
        return colorMode
    }

    /**
     * Builds a model that can hold a gradient. Each stop copies hex and alpha and takes the
     * location at the same index when one exists. A type of "linear" or "circle" selects that type
     * and anything else gives NORMAL; a null angle becomes 0. A null appData or an empty color
     * list gives a solid white model, never null.
     */
    fun createColorModel(appData: AppData?): AMSColorModel {

        if(appData != null){
            val colorList = ArrayList<AMSColorItem>()
            val colors = appData.colors
            val locations = appData.locations
            val angle: Float? = appData.angle?.toFloat()
            val type: String? = appData.type
            var colorType = AMSViewUtils.ColorType.NORMAL

            if(colors != null && colors.size > 0) {

                for (i in 0 until colors.size) {
                    val appDataColors = appData.colors!![i]
                    val item = AMSColorItem()
                    item.hex = appDataColors.hex
                    item.alpha = appDataColors.alpha
                    // Locations pair with colors by index. Example: with two colors and one
                    // location, only the first item gets a location and the second keeps its
                    // default.
                    if (locations != null && locations.size > i) {
                        item.location = locations[i]
                    }
                    colorList.add(item)
                }
            }
            if(colorList.isNotEmpty()){
                if (type != null) {
                    // Matching is exact and case-sensitive, so "Linear" gives NORMAL.
                    colorType = when {
                        type == "linear" -> {
                            AMSViewUtils.ColorType.LINEAR
                        }
                        type == "circle" -> {
                            AMSViewUtils.ColorType.CIRCLE
                        }
                        else -> {
                            AMSViewUtils.ColorType.NORMAL
                        }
                    }
                }

                return AMSColorModel.Builder
                    .setColorAngle(angle?:0F)
                    .setColorType(colorType)
                    .setColorList(colorList)
                    .build()
            }else {

                return createSolidColorModel("#FFFFFF","1")
            }
        }else{
            return createSolidColorModel("#FFFFFF","1")
        }
    }

    /**
     * Same conversion as createColorModel, taking AppDataHeader input. Used for the header
     * background and for both button background objects.
     */
    fun createHeaderColorModel(appData: AppDataHeader?): AMSColorModel {
        if(appData != null){
            val colorList = ArrayList<AMSColorItem>()
            val colors = appData.colors
            val locations = appData.locations
            val angle: Float? = appData.angle?.toFloat()
            val type: String? = appData.type
            var colorType = AMSViewUtils.ColorType.NORMAL

            if(colors != null && colors.size > 0) {

                for (i in 0 until colors.size) {
                    val appDataColors = appData.colors!![i]
                    val item = AMSColorItem()
                    item.hex = appDataColors.hex
                    item.alpha = appDataColors.alpha
                    if (locations != null && locations.size > i) {
                        item.location = locations[i]
                    }
                    colorList.add(item)
                }
            }
            if(colorList.isNotEmpty()){
                if (type != null) {
                    colorType = when {
                        type == "linear" -> {
                            AMSViewUtils.ColorType.LINEAR

                        }
                        type == "circle" -> {
                            AMSViewUtils.ColorType.CIRCLE
                        }
                        else -> {
                            AMSViewUtils.ColorType.NORMAL
                        }
                    }
                }

                return AMSColorModel.Builder
                    .setColorAngle(angle?:0F)
                    .setColorType(colorType)
                    .setColorList(colorList)
                    .build()
            }else{
                return createSolidColorModel("#FFFFFF","1")
            }
        }else{
            return createSolidColorModel("#FFFFFF","1")
        }
    }
    /**
     * Builds a one-stop NORMAL model at angle 0. Any color string that does not start with # is
     * replaced by "#a1a1a1". opacity must parse as a float: null or non-numeric text throws. Every
     * call in this object passes "1".
     */
    fun createSolidColorModel(
        colorStr: String, opacity: String?
    ): AMSColorModel {
        var rgbColor: String = colorStr
        if (!colorStr.startsWith("#")) {
            rgbColor = "#a1a1a1"
        }

        val utils = ShopUtils

        // Expand the short hex form (#abc) to #aabbcc
        if (rgbColor.length == 4) {
            // Example: "#1aF" becomes "#11aaFF". A four-character string with a non-hex digit,
            // such as "#1g2", does not match and passes through unchanged.
            val pattern = Pattern.compile("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])")
            val matcher = pattern.matcher(rgbColor)
            rgbColor = matcher.replaceAll("#$1$1$2$2$3$3")
        }

        val colorList = ArrayList<AMSColorItem>()
        val type: AMSViewUtils.ColorType = AMSViewUtils.ColorType.NORMAL
        val item = AMSColorItem()
        item.hex = rgbColor
        item.alpha = opacity!!.toFloat()
        try {
            item.location = ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        colorList.add(item)
        return AMSColorModel.Builder
            .setColorAngle(0.0f)
            .setColorType(type)
            .setColorList(colorList)
            .build()
    }

    /**
     * Differs from createColorModel: it returns null for a null appData or a null color list,
     * returns a model with an empty list for an empty one, and always uses NORMAL type, carrying
     * over only the angle.
     */
    fun createAppDataColorModel(appData: AppData?): AMSColorModel? {
        var colorModel: AMSColorModel? = null

        if (appData != null) {
            val colorList = ArrayList<AMSColorItem>()
            val colors = appData.colors
            val locations = appData.locations
            val angle: Float? = appData.angle?.toFloat()
            val colorType = AMSViewUtils.ColorType.NORMAL

            if(colors != null) {

                for (i in 0 until colors.size) {
                    val colorsItem = colors[i]
                    val item = AMSColorItem()
                    item.hex = colorsItem.hex
                    item.alpha = colorsItem.alpha
                    try {
                        if (locations != null && locations.size > i) {
                            item.location = locations[i]
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    colorList.add(item)
                }

                colorModel = AMSColorModel.Builder
                    .setColorAngle(angle?:0F)
                    .setColorType(colorType)
                    .setColorList(colorList)
                    .build()
            }
        }
        return colorModel
    }

    /**
     * The AppDataHeader counterpart of createAppDataColorModel, with the same null and type rules.
     * applyTheme uses it for the header text and icon colors, and getButtonTextColor uses it for
     * the button text object.
     */
    fun createHeaderDataColorModel(appData: AppDataHeader?): AMSColorModel? {
        var colorModel: AMSColorModel? = null

        if (appData != null) {
            val colorList = ArrayList<AMSColorItem>()
            val colors = appData.colors
            val locations = appData.locations
            val angle: Float? = appData.angle?.toFloat()
            val colorType = AMSViewUtils.ColorType.NORMAL

            if(colors != null) {

                for (i in 0 until colors.size) {
                    val colorsItem = colors[i]
                    val item = AMSColorItem()
                    item.hex = colorsItem.hex
                    item.alpha = colorsItem.alpha
                    try {
                        if (locations != null && locations.size > i) {
                            item.location = locations[i]
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    colorList.add(item)
                }

                colorModel = AMSColorModel.Builder
                    .setColorAngle(angle?:0F)
                    .setColorType(colorType)
                    .setColorList(colorList)
                    .build()
            }
        }
        return colorModel
    }


    /**
     * The in-memory flag is true only when status is true and the theme's enable_offline_mode is
     * exactly 1; a null defaultData also gives false. The preference, however, stores status
     * itself. Example: status true with enable_offline_mode 0 leaves offlineModeEnabled false,
     * while offline_mode is saved as "true".
     */
    fun setOfflineMode(context: Context, status:Boolean){
        offlineModeEnabled = if(status){
           defaultData?.theme?.app_settings?.general_settings?.enable_offline_mode == 1
        }else{
            false
        }
        // Mirrored into AMSColorUtils at once; applyTheme copies the flag again later.
        AMSColorUtils.offlineModeEnabled = offlineModeEnabled
        val offlineMode = status.toString()
        val prefs: SharedPreferences = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("offline_mode", offlineMode)
        editor.apply()
    }

    /**
     * Reads the saved request, not the theme-gated flag. "true" or a never-written key (empty
     * default) counts as enabled, so this reports true until setOfflineMode(false) has been saved.
     */
    fun isOfflineModeEnabled(context: Context): Boolean {

        val prefs = context.getSharedPreferences(
            "CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE
        )

        val offlineMode = prefs.getString("offline_mode", "")

        return (offlineMode == "true" || offlineMode =="")
    }

    /**
     * Saves the requested mode's status string before resolving it, so DEFAULT is what persists
     * and loadColorMode can follow the system again later. Only the in-memory colorMode and
     * AMSColorUtils receive the resolved DARK or LIGHT.
     */
    fun setColorMode(color1: AMSColorUtils.ColorMode,context: Context) {
        colorMode = color1
        val status = colorMode.statusString
        val prefs: SharedPreferences = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("api_theme", status)
        editor.apply()
        if (color1 == AMSColorUtils.ColorMode.DEFAULT) {
            colorMode = if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                AMSColorUtils.ColorMode.DARK
            } else {
                AMSColorUtils.ColorMode.LIGHT
            }
        }
        AMSColorUtils.updateColorMode(colorMode)
    }

    /**
     * Tries header_background_color_object, then header_primary_color_object (each cached through
     * createHeaderColorModel), then the plain header_primary_color as an uncached solid model,
     * then white. Unlike the button getter, an object with an empty color list is still taken, and
     * the white it produces is cached.
     */
    fun getHeaderBackgroundColor(): AMSColorModel {
        defaultData?.let {
            try {
                if(headerBackgroundColorModel == null){
                    // Inside apply the receiver is base_style, but it still refers to defaultData,
                    // so the chain below starts again from the theme.
                    it.theme?.base_style?.apply {
                        if(it.theme?.base_style?.header_background_color_object?.app_data !=null){
                            headerBackgroundColorModel = createHeaderColorModel(it.theme?.base_style?.header_background_color_object?.app_data)
                            return headerBackgroundColorModel!!
                        }
                    }

                    if(it.theme?.base_style?.header_primary_color_object?.app_data !=null){
                        headerBackgroundColorModel = createHeaderColorModel(it.theme?.base_style?.header_primary_color_object?.app_data)
                        return headerBackgroundColorModel!!
                    }else if(it.theme?.base_style?.header_primary_color != null){
                        // Not cached, so every call builds a new model. applyTheme calls this
                        // getter twice and gets two separate models in this case.
                        return createSolidColorModel(it.theme?.base_style?.header_primary_color!!,"1")
                    }else {
                        return createSolidColorModel("#FFFFFF","1")
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
       // Reached when defaultData is null, after a caught exception, or once the cache is filled.
       return headerBackgroundColorModel?: createSolidColorModel("#FFFFFF","1")
    }

    /**
     * True only for DARK. The setters here store DEFAULT already resolved, so a system-following
     * mode reports the resolved value.
     */
    fun isDarkMode(): Boolean {
        return (colorMode == AMSColorUtils.ColorMode.DARK)
    }

    fun getDefaultData(): DefaultData? {
        return defaultData
    }

    /**
     * Stores the theme and turns shimmer on even when theme is null; everything else runs only
     * when a theme is present. The caches are cleared first so the getters called below rebuild
     * from the new data before their results go into the AMSColorUtils fields.
     */
    fun applyTheme(defaultData: DefaultData?,context: Context) {
        this.defaultData = defaultData
        AMSColorUtils.shimmerEffect = true
        if(defaultData?.theme !=null){
            headerBackgroundColorModel =null
            bottomMenuColorModel = null
            headerTextColorModel =null
            buttonBackgroundColorModel = null
            buttonTextColorModel = null

            // clientFreePlan is true only for a status of exactly 0; a missing status or any other
            // number sets it false.
            if(defaultData.theme?.subscription_add_ons?.white_label_feature?.status == 0){
                AMSColorUtils.clientFreePlan = true
            }else{
                AMSColorUtils.clientFreePlan =false
            }

            defaultData.theme?.apply {
                if(defaultData.theme?.base_style !=null){
                    // Both fields get the same resolution; when the first call cached a model, the
                    // second call returns that same object.
                    AMSColorUtils.titleBackColorValue = getHeaderBackgroundColor()

                    AMSColorUtils.primaryColor =  getHeaderBackgroundColor()
                }
            }

            AMSColorUtils.bottomBackgroundColor =  getBottomMenuBackgroundColor()

            // headerTextColorModel was cleared a few lines above, so this branch builds it on each
            // applyTheme.
            if(headerTextColorModel == null){
                // Order: header_text_color_object, header_secondary_color_object, the plain
                // header_secondary_color, then black. Each let block ends in an assignment and
                // yields Unit, so a fallback runs only when the object itself is null. An object
                // whose app_data is null sets secondaryColor to null.
                defaultData.theme?.base_style?.header_text_color_object?.let { headerTitle ->
                    headerTextColorModel = createHeaderDataColorModel(headerTitle.app_data)
                    AMSColorUtils.secondaryColor =  headerTextColorModel
                }?: run {
                    defaultData.theme?.base_style?.header_secondary_color_object?.let { secondaryColor ->
                        headerTextColorModel = createHeaderDataColorModel(secondaryColor.app_data)
                        AMSColorUtils.secondaryColor =  headerTextColorModel
                    }?: run {
                        defaultData.theme?.base_style?.header_secondary_color?.let { secondaryClr ->
                            AMSColorUtils.secondaryColor = createSolidColorModel(secondaryClr,"1")
                        }?: run {
                            AMSColorUtils.secondaryColor = createSolidColorModel("#000000","1")
                        }
                    }
                }
            } else {
                AMSColorUtils.secondaryColor =  headerTextColorModel
            }

            try {
                if(headerIconColorModel == null){
                    // Same order as the header text color, starting from header_icon_color_object.
                    // Here the outer block yields the inner app_data let, so an object with a null
                    // app_data also falls through to the next source.
                    defaultData.theme?.base_style?.header_icon_color_object?.let { headerIcon ->
                        headerIcon.app_data?.let { appDataColors ->
                            headerIconColorModel = createHeaderDataColorModel(appDataColors)
                            AMSColorUtils.headerIconColor = headerIconColorModel
                        }
                    }?: run {
                        defaultData.theme?.base_style?.header_secondary_color_object?.let { secondaryColor ->
                            secondaryColor.app_data?.let { appDataColors ->
                                headerIconColorModel = createHeaderDataColorModel(appDataColors)
                                AMSColorUtils.headerIconColor = headerIconColorModel
                            }

                        }?: run {
                            defaultData.theme?.base_style?.header_secondary_color?.let { secondaryClr ->
                                AMSColorUtils.headerIconColor = createSolidColorModel(secondaryClr,"1")
                            }?: run {
                                AMSColorUtils.headerIconColor = createSolidColorModel("#000000","1")
                            }
                        }
                    }
                } else {
                    // headerIconColorModel is not cleared by applyTheme, so once built it is
                    // reused for later themes.
                    AMSColorUtils.headerIconColor = headerIconColorModel?: createSolidColorModel("#000000","1")
                }
            }catch (e:Exception){
                e.printStackTrace()
                AMSColorUtils.headerIconColor = headerIconColorModel?: createSolidColorModel("#000000","1")
            }

            // The button getters run after their caches were cleared, so they rebuild from the new
            // base_style.
            AMSColorUtils.buttonCustomTextColor = getButtonTextColor()
            AMSColorUtils.buttonCustomBackgroundColor = getButtonBackgroundColor()
            AMSColorUtils.buttonTextSize = 16F
            var titleFont = "outfit_regular"
            try {
                if(defaultData.theme?.base_style !=null){
                    // A base_style without header_font_name keeps outfit_regular.
                    titleFont = defaultData.theme?.base_style?.header_font_name?: "outfit_regular"
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            AMSColorUtils.titleFontName = titleFont
            AMSColorUtils.buttonTextFont = R.font.outfit_medium
            // The mode comes from the saved preference through loadColorMode, not from the theme,
            // and DEFAULT is resolved against the current system night mode.
            AMSColorUtils.updateColorMode(loadColorMode(context))
            // Pushes whatever setOfflineMode last computed; false if setOfflineMode has never been
            // called.
            AMSColorUtils.offlineModeEnabled = offlineModeEnabled

        }
    }

}
