/*
 * Holds mutable, process-wide state on a singleton object, plus helpers that turn store settings
 * and product records into display values. Store settings lists (SettingsData) are searched by
 * WooCommerce option id to choose the catalog sort order, whether reviews are enabled, and how
 * prices are formatted and parsed. Product records (Value), together with the theme defaults,
 * produce discount badges, price pairs and stock text. formatDate expands the ordinal-suffix
 * placeholder that convertPhpDateFormat writes, so suffix output needs both methods. Network
 * checks, credential saving, opening URLs and loading bitmaps all need an Android Context.
 */
package app.theme

import storage.Prefs
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.Html
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.MutableLiveData
import app.obrilix.android.R
import app.obrilix.android.network.API
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.customerLanguage.CustomerLanguageModel
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.notifications.NotificationHandler
import app.obrilix.android.network.models.settings.SettingsData
import app.obrilix.android.network.models.settings.SettingsDataItem
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ShopUtils {

    /**
     * Plain mutable fields shared through the singleton. None of the methods in this object read
     * or write them. Inside parsePrice and formatPriceOrDefault, the currencySymbol parameter
     * shadows the field of that name.
     */
    var themeName: String = ""
    var currencyCode: String = ""
    var currencySymbol: String = ""
    var siteUrl: String = ""
    var languageCode: String = ""
    var currentLanguage: String = ""
    /**
     * Written only by loadBitmap in this object. It holds the decoded bitmap after a successful
     * load and is reset to null on any other result, so a failed load also clears an earlier
     * image.
     */
    var loadedBitmap: Bitmap? = null
    var isStorePicked = false
    /**
     * Typed as Any, so observers must check the type of each value they receive. LiveData requires
     * setValue on the main thread; other threads must use postValue.
     */
    val resultLiveData = MutableLiveData<Any>()
    @JvmField
    var isInitialized = false
    // Set when launch switched the app to the parent store's credentials, or the store picker
    // switched it (isStorePicked, which the picker sets); the reloaded data is then used as is,
    // without offering the store picker again.
    var storeSwitched
        get() = isStorePicked
        set(value) { isStorePicked = value }
    var hasPendingUpdate = false
    val pendingItems = ArrayList<Any>()
    var notificationHandler = NotificationHandler()
    /**
     * This field is separate from isNetworkAvailable(context). That function queries the system on
     * each call and never updates this field; a call written with parentheses resolves to the
     * function.
     */
    var isNetworkAvailable = true
    var isLoading: Boolean = false
    var isRefreshing: Boolean = false
    var hasUnsavedChanges: Boolean = false

    /**
     * Credentials always go to preferences, but reach API's static fields only when both values
     * are real, as checked below.
     */
    fun saveCredentials(
        context: Context, clientId: String, clientSecret: String, appName: String?
    ) {
        // An empty or "0" id or secret counts as unset here. API then keeps its previous values,
        // while the preferences below still receive the empty or "0" strings, so stored and
        // in-memory credentials can differ.
        if (clientId != "" && clientId != "0" && clientSecret != "" && clientSecret != "0") {
            API.AMS_CLIENT_ID = clientId
            API.AMS_CLIENT_SECRET = clientSecret
        }

        Prefs.put(context, "client_id", clientId)
        Prefs.put(context, "client_secret", clientSecret)

        // Runs on every call, even when the credentials are unchanged. The MergeAppName entry is
        // removed and then rewritten with the new appName.
        Prefs.remove(context, "consentData")
        Prefs.remove(context, "multiSite")
        Prefs.remove(context, "MergeAppName")
        Prefs.put(context, "MergeAppName", appName)
    }

    /**
     * Builds a new list on each call, so a caller may sort or change it without affecting any
     * other caller. Entries are in alphabetical order of the English name and carry an English
     * name, a native name, a hyphenated code and a short code. Every hyphenated code repeats the
     * short code (af-af), except zh-cn for Chinese.
     */
    fun buildLanguageList(): ArrayList<CustomerLanguageModel> {

        var list: ArrayList<CustomerLanguageModel> = ArrayList()


        list.add(
            CustomerLanguageModel(
                "Afrikaans", "Afrikaans", "af-af", "af"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Albanian", "shqiptare", "sq-sq", "sq"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Arabic", "العربية", "ar-ar", "ar"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Belarusian", "беларускі", "be-be", "be"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Bulgarian", "Български", "bg-bg", "bg"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Catalan", "Català", "ca-ca", "ca"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Chinese", "中國人", "zh-cn", "zh"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Croatian", "Hrvatski", "hr-hr", "hr"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Czech", "Čeština\u200e", "cs-cs", "cs"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Danish", "Dansk", "da-da", "da"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Dutch", "Nederlands", "nl-nl", "nl"
            )
        )
        list.add(
            CustomerLanguageModel(
                "English", "English", "en-en", "en"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Estonian", "eesti keel", "et-et", "et"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Finnish", "Suomi", "fi-fi", "fi"
            )
        )
        list.add(
            CustomerLanguageModel(
                "French", "Français", "fr-fr", "fr"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Galician", "galego", "gl-gl", "gl"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Georgian", "ქართული", "ka-ka", "ka"
            )
        )
        list.add(
            CustomerLanguageModel(
                "German", "Deutsch", "de-de", "de"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Greek", "ελληνικά", "el-el", "el"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Haitian", "Ayisyen", "ht-ht", "ht"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Hebrew", "עִבְרִית", "he-he", "he"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Hindi", "हिन्दी", "hi-hi", "hi"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Hungarian", "magyar", "hu-hu", "hu"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Icelandic", "íslenskur", "is-is", "is"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Indonesian", "Bahasa Indonesia", "id-id", "id"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Irish", "Gaeilge", "ga-ga", "ga"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Italian", "Italiano", "it-it", "it"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Japanese", "日本語", "ja-ja", "ja"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Korean", "한국어", "ko-ko", "ko"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Latvian", "latviski", "lv-lv", "lv"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Lithuanian", "lietuviešu", "lt-lt", "lt"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Macedonian", "македонски", "mk-mk", "mk"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Malay", "Bahasa Melayu", "ms-ms", "ms"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Maltese", "Malti", "mt-mt", "mt"
            )
        )
        // Norwegian is keyed by nb (Bokmål), not no, so a lookup by short code must use nb.
        list.add(
            CustomerLanguageModel(
                "Norwegian", "norsk", "nb-nb", "nb"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Persian", "فارسی", "fa-fa", "fa"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Polish", "Polski", "pl-pl", "pl"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Portuguese", "Português", "pt-pt", "pt"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Romanian", "română", "ro-ro", "ro"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Russian", "Русский", "ru-ru", "ru"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Slovak", "slovenský", "sk-sk", "sk"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Slovenian", "slovenski", "sl-sl", "sl"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Spanish", "Español", "es-es", "es"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Swahili", "Kiswahili", "sw-sw", "sw"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Swedish", "Svenska", "sv-sv", "sv"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Tagalog", "Tagalog", "tl-tl", "tl"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Thai", "ไทย", "th-th", "th"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Turkish", "Türkçe", "tr-tr", "tr"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Ukrainian", "українська", "uk-uk", "uk"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Urdu", "اردو", "ur-ur", "ur"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Vietnamese", "Tiếng Việt", "vi-vi", "vi"
            )
        )
        list.add(
            CustomerLanguageModel(
                "Welsh", "Cymraeg", "cy-cy", "cy"
            )
        )


        return list
    }

    /**
     * Returns true when a cellular, Wi-Fi or Ethernet transport is active, or when
     * ThemeColors.offlineModeEnabled is on. With offline mode on, the result is true even with no
     * connection at all.
     */
    fun isOnline(context: Context): Boolean {
        return isNetworkAvailable(context) || ThemeColors.offlineModeEnabled
    }

    /**
     * Format date with ordinal suffixes
     * @param dateStr The date string to format
     * @param pattern The output format pattern
     * @return Formatted date string
     */
    fun formatDate(dateStr: String?, pattern: String): String {
        // Null or empty input returns an empty string. An empty pattern falls back to d MMM yyyy.
        if (dateStr.isNullOrEmpty()) return ""
        val actualPattern = pattern.ifEmpty { "d MMM yyyy" }
        try {
            // The input pattern has no zone field, so the parsed instant is read in the device's
            // default time zone. A new instance is made on each call, so no SimpleDateFormat,
            // which is not thread-safe, is shared across threads.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val cleanDateStr = dateStr.replace("Z", "+0000")
            val date = inputFormat.parse(cleanDateStr)
            
            if (date == null) return dateStr
            
            // Handle custom ordinal suffix pattern (__SFX__)
            val finalPattern = if (actualPattern.contains("__SFX__")) {
                val cal = Calendar.getInstance()
                cal.time = date
                val day = cal.get(Calendar.DAY_OF_MONTH)
                // Days 11, 12 and 13 take th whatever their last digit. Otherwise a last digit of
                // 1, 2 or 3 gives st, nd or rd. For example, day 22 gives nd, day 12 gives th and
                // day 31 gives st.
                val suffix = when {
                    day in 11..13 -> "th"
                    day % 10 == 1 -> "st"
                    day % 10 == 2 -> "nd"
                    day % 10 == 3 -> "rd"
                    else -> "th"
                }
                // The suffix is quoted so SimpleDateFormat prints it literally; unquoted letters
                // such as n, t or r would be read as pattern letters and rejected. On day 22,
                // d__SFX__ MMMM becomes d'nd' MMMM.
                actualPattern.replace("__SFX__", "'$suffix'")
            } else {
                actualPattern
            }
            
            // Locale.getDefault() makes month and day names follow the device language.
            val outputFormat = SimpleDateFormat(finalPattern, Locale.getDefault())
            return outputFormat.format(date)
        } catch (e: Exception) {
            // Both an invalid custom pattern and an unparseable input land here. The method
            // retries once with the default pattern; the check below stops that retry from
            // recursing again and returns the raw input unchanged.
            e.printStackTrace()
            // The default format cannot help when the input itself does not parse
            if (actualPattern == "d MMM yyyy") return dateStr
            return formatDate(dateStr, "d MMM yyyy") // Fallback to default format
        }
    }

    /**
     * Returns (badge text, background colour, text colour). All three are empty when the item is
     * not on sale or the theme setting is anything other than 1.
     */
    fun getDiscountBadge(listItem: Value, defaults: DefaultData): Triple<String, String, String> {
        var badgeText: String
        var badgeBgColor: String
        var badgeTextColor: String

        if (!listItem.on_sale) {
            badgeText = ""
            badgeBgColor = ""
            badgeTextColor = ""
        } else {
            // For on-sale items, theme, app_settings, product_settings and enable_discount_badge
            // must all be non-null, or the !! throws NullPointerException.
            if (defaults.theme?.app_settings?.product_settings?.enable_discount_badge!! == 1) {
                // The percentage passes through toInt() before becoming text, so the badge holds
                // only integer digits. No percent sign is added here.
                badgeText = listItem.ams_product_discount_percentage.toInt().toString()
                // Without a background colour object, the plain colour strings are used. With an
                // object whose colour list is non-empty, its first hex wins, and the text colour
                // uses the first hex of the text colour object, or the plain text colour if that
                // object has none. An empty list falls back to the plain strings, while a null
                // list makes the !! throw.
                if (defaults.theme?.app_settings?.product_settings?.discount_badge_bg_colour_object == null) {
                    badgeBgColor =
                        defaults.theme?.app_settings?.product_settings?.discount_badge_bg_colour!!
                    badgeTextColor =
                        defaults.theme?.app_settings?.product_settings?.discount_badge_text_colour!!
                } else if ((defaults.theme?.app_settings?.product_settings?.discount_badge_bg_colour_object?.app_data?.colors!!.isNotEmpty())) {
                    badgeBgColor =
                        defaults.theme?.app_settings?.product_settings?.discount_badge_bg_colour_object?.app_data?.colors?.get(0)?.hex!!
                    badgeTextColor =
                        defaults.theme?.app_settings?.product_settings?.discount_badge_text_colour_object?.app_data?.colors?.firstOrNull()?.hex
                            ?: defaults.theme?.app_settings?.product_settings?.discount_badge_text_colour!!
                } else {
                    badgeBgColor =
                        defaults.theme?.app_settings?.product_settings?.discount_badge_bg_colour!!
                    badgeTextColor =
                        defaults.theme?.app_settings?.product_settings?.discount_badge_text_colour!!
                }
            } else {
                badgeText = ""
                badgeBgColor = ""
                badgeTextColor = ""
            }
        }

        return Triple(badgeText, badgeBgColor, badgeTextColor)
    }

    /**
     * Maps the store's woocommerce_default_catalog_orderby value to an (orderBy, order) pair. For
     * example, price-desc gives (price, desc) and price gives (price, asc). Null settings, a
     * missing option or an unknown value all give (popularity, desc).
     */
    fun getCatalogSortOrder(generalSettings: SettingsData?): Pair<String, String> {
        val storeSortOrder = generalSettings?.filter {
            it.id == "woocommerce_default_catalog_orderby"
        } ?: arrayListOf<SettingsDataItem>()

        var orderBy: String
        var order: String

        if (storeSortOrder.isNotEmpty()) {
            // When several items share the id, only the first one counts.
            when (storeSortOrder[0].value) {
                "popularity" -> {
                    orderBy = "popularity"
                    order = "desc"
                }

                "date" -> {
                    orderBy = "date"
                    order = "desc"
                }

                "price" -> {
                    orderBy = "price"
                    order = "asc"
                }

                "price-desc" -> {
                    orderBy = "price"
                    order = "desc"
                }

                "rating" -> {
                    orderBy = "rating"
                    order = "desc"
                }

                "menu_order" -> {
                    orderBy = "menu_order"
                    order = "asc"
                }

                else -> {
                    orderBy = "popularity"
                    order = "desc"
                }
            }
        } else {
            orderBy = "popularity"
            order = "desc"
        }

        return Pair(orderBy, order)
    }

    /**
     * Returns (regular price to strike through, price to show). The first value stays empty unless
     * the product is on sale.
     */
    fun getPriceDisplay(productDetails: Value, defaults: DefaultData): Pair<String, String> {
        var price = productDetails.price ?: ""
        var sale = productDetails.sale_price ?: ""
        var regular = productDetails.regular_price ?: ""
        var priceToDisplay = productDetails.ams_price_to_display ?: ""
        var adjustedRegular = ""

        // When price, sale and regular are all empty, the display price is dropped even if it was
        // set, so the result is ("", "").
        if (price.isEmpty() && sale.isEmpty() && regular.isEmpty()) {
            priceToDisplay = ""
        }

        var mainPrice = ""

        if (productDetails.on_sale) {
            // The first non-empty source in the order display, sale, regular, price is chosen. If
            // that source is zero or does not parse, the main price becomes empty; the next source
            // is not tried.
            if (priceToDisplay.isNotEmpty()) {
                if (!priceToDisplay.isZeroOrEmpty()) {
                    mainPrice = priceToDisplay.nullToEmpty()
                } else {
                    mainPrice = ""
                }
            } else if (sale.isNotEmpty()) {
                if (!sale.isZeroOrEmpty()) {
                    mainPrice = sale.nullToEmpty()
                } else {
                    mainPrice = ""
                }
            } else if (regular.isNotEmpty()) {
                if (!regular.isZeroOrEmpty()) {
                    mainPrice = regular.nullToEmpty()
                } else {
                    mainPrice = ""
                }
            } else {
                if (price.isNotEmpty()) {
                    if (!price.isZeroOrEmpty()) {
                        mainPrice = price.nullToEmpty()
                    } else {
                        mainPrice = ""
                    }
                } else {
                    mainPrice = ""
                }
            }
            // Scales the regular price by the ratio that turns the sale price into the display
            // price. For example, if regular, sale and display parse to 100, 80 and 96, the factor
            // is 1.25 and regular becomes 120.0. A zero sale price skips scaling to avoid dividing
            // by zero.
            if (priceToDisplay.isNotEmpty() && regular.isNotEmpty() && sale.parseDoubleOrZero() != 0.0) {
                val factor = regular.parseDoubleOrZero() / sale.parseDoubleOrZero()
                val adjusted = priceToDisplay.parseDoubleOrZero() * factor
                // Passing the double's string through BigDecimal keeps plain notation: 1.0E7
                // becomes 10000000, not E notation.
                regular = BigDecimal(adjusted.toString()).toPlainString()
            }

            if (regular.isNotEmpty()) {
                if (!regular.isZeroOrEmpty()) {
                    adjustedRegular = regular.nullToEmpty()
                } else {
                    adjustedRegular = ""
                }
            } else {
                adjustedRegular = ""
            }
        } else {
            // When the product is not on sale, only the display price or the base price is used.
            // Sale and regular are ignored and no strike-through value is returned.
            if (priceToDisplay.isNotEmpty()) {
                if (!priceToDisplay.isZeroOrEmpty()) {
                    mainPrice = priceToDisplay.nullToEmpty()
                } else {
                    mainPrice = ""
                }
            } else if (price.isNotEmpty()) {
                if (!price.isZeroOrEmpty()) {
                    mainPrice = price.nullToEmpty()
                } else {
                    mainPrice = ""
                }
            } else {
                mainPrice = ""
            }
            adjustedRegular = ""
        }

        return Pair(adjustedRegular, mainPrice)
    }

    fun isInitialized(): Boolean {
        return isInitialized
    }

    /**
     * Returns (stock text, flag). The flag is true only for in-stock items and for notify
     * backorders. The text is null only when manage_stock is not a Boolean; the other no-text
     * cases return an empty string instead.
     */
    fun getStockStatusText(
        context: Context, productDetails: Value, woocommerceStockStatus: String
    ): Pair<String?, Boolean> {
        // A missing stock quantity counts as 0, so it is 0 that gets formatted into the quantity
        // strings.
        var stockQuantity = productDetails.stock_quantity ?: 0
        var stockString: String?
        var sendQuantity: Boolean
        var manageStock: Any = productDetails.manage_stock

        // Only a real Boolean takes the managed or unmanaged paths. Any other type gives (null,
        // false).
        if (manageStock is Boolean) {
            if (manageStock) {
                if (productDetails.stock_status == "instock") {
                    when {
                        // woocommerceStockStatus selects the wording. no_amount shows plain
                        // in-stock text, low_amount shows the quantity only near the threshold,
                        // and any other value always shows the quantity.
                        woocommerceStockStatus == "no_amount" -> {
                            stockString = context.getString(R.string.in_stock)
                            sendQuantity = true
                        }

                        woocommerceStockStatus == "low_amount" -> {
                            val lowStockAmount = productDetails.low_stock_amount
                            stockString =
                                if (lowStockAmount != null) {
                                    val lowStock = if (lowStockAmount is Int) {
                                        lowStockAmount.toDouble()
                                    } else if (lowStockAmount is String && lowStockAmount.isNotEmpty()) {
                                        lowStockAmount.toDouble()
                                    } else {
                                        0.0
                                    }
                                    // For example, a threshold of 5 with 3 in stock shows the
                                    // "only 3 left" text, while 10 in stock shows plain in-stock
                                    // text.
                                    if (lowStock >= stockQuantity) {
                                        context.getString(R.string.only_s_left_in_stock, stockQuantity)
                                    } else {
                                        context.getString(R.string.in_stock)
                                    }
                                } else {
                                    context.getString(R.string.in_stock)
                                }
                            sendQuantity = true
                        }

                        else -> {
                            stockString = context.getString(R.string.s_quantity_in_stock, stockQuantity)
                            sendQuantity = true
                        }
                    }
                } else if (productDetails.stock_status == "outofstock") {
                    stockString = context.getString(R.string.out_of_stock)
                    sendQuantity = false
                } else {
                    // This covers managed stock whose status is neither instock nor outofstock.
                    // Only backorders == "notify" produces text; everything else returns ("",
                    // false).
                    if (productDetails.backorders == "notify") {
                        stockString = context.getString(R.string.on_backorder)
                        sendQuantity = true
                    } else {
                        stockString = ""
                        sendQuantity = false
                    }
                }
            } else {
                // For unmanaged stock, only outofstock gets text; every other status returns ("",
                // false).
                if (productDetails.stock_status == "outofstock") {
                    stockString = context.getString(R.string.out_of_stock)
                    sendQuantity = false
                } else {
                    stockString = ""
                    sendQuantity = false
                }
            }
        } else {
            stockString = null
            sendQuantity = false
        }

        return Pair(stockString, sendQuantity)
    }

    fun isNetworkAvailable(context: Context): Boolean {
        // When API.APPETIZE_BUILD is set, this returns true without querying the system.
        if (API.APPETIZE_BUILD) return true
        
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        if (connectivityManager != null) {
            // With no active network, getNetworkCapabilities receives null and returns null, so
            // the method reports disconnected.
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                // Only cellular, Wi-Fi and Ethernet count as connected. A network that has only
                // some other transport returns false. println writes to standard output, which
                // Android sends to logcat.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    println("******************************NETWORK CELLULAR*************************************")
                    return true
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    println("******************************NETWORK WIFI*************************************")
                    return true
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    println("******************************NETWORK ETHERNET*************************************")
                    return true
                }
            }
        }
        println("******************************NETWORK DISCONNECTED*************************************")
        return false
    }

    /**
     * Returns true only when woocommerce_enable_reviews is "yes" and
     * woocommerce_review_rating_verification_required is not "yes". A missing option counts as not
     * "yes", so a missing verification option still allows reviews.
     */
    fun areReviewsEnabled(generalSettings: SettingsData?): Boolean {
        if (generalSettings == null) return false

        val enableReviews = generalSettings.firstOrNull {
            it.id == "woocommerce_enable_reviews"
        }?.value == "yes"

        val requiredReviews = generalSettings.firstOrNull {
            it.id == "woocommerce_review_rating_verification_required"
        }?.value == "yes"

        return enableReviews && !requiredReviews
    }

    /**
     * Declared inside the object, so this extension is usable only within ShopUtils or a
     * with(ShopUtils) scope. For example, "0.00" gives true, "abc" gives true after printing a
     * stack trace, and "12.5" gives false.
     */
    fun String?.isZeroOrEmpty(): Boolean {
        if (this.isNullOrBlank()) return true
        val value = if (this.isNotEmpty()) {
            try {
                this.toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }
        } else {
            0.0
        }
        return value == 0.0
    }

    /**
     * Declared inside the object, so it needs ShopUtils in scope. Starting an activity from a
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which is not set here, so the receiver
     * should be an Activity.
     */
    fun Context.openUrl(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    /**
     * Convert PHP date format to SimpleDateFormat (Java) pattern
     * @param phpFormat PHP date format string (e.g., "d M Y", "d/m/Y")
     * @return SimpleDateFormat compatible pattern
     */
    fun convertPhpDateFormat(phpFormat: String): String {
        // Each letter is replaced in turn on the growing string, so the order of the steps
        // matters. For example, d M Y becomes dd MMM yyyy, and jS F Y becomes d__SFX__ MMMM yyyy.
        var pattern = phpFormat
        
        // Convert PHP format tokens to Java SimpleDateFormat tokens
        
        // Day
        pattern = if (pattern.contains("d")) pattern.replace("d", "dd") else pattern // Day of month with leading zeros
        // This step runs after d is doubled, so the d it writes is not doubled again.
        pattern = if (pattern.contains("j")) pattern.replace("j", "d") else pattern  // Day of month without leading zeros
        pattern = if (pattern.contains("l")) pattern.replace("l", "EEEE") else pattern // Full day name
        pattern = if (pattern.contains("D")) pattern.replace("D", "E") else pattern   // Short day name
        
        // Month
        pattern = if (pattern.contains("M")) pattern.replace("M", "MMM") else pattern // Short month name
        // This step runs after M became MMM, so its single M stays single; F is handled later for
        // the same reason.
        pattern = if (pattern.contains("n")) pattern.replace("n", "M") else pattern    // Month without leading zeros
        pattern = if (pattern.contains("m")) pattern.replace("m", "MM") else pattern  // Month with leading zeros
        pattern = if (pattern.contains("F")) pattern.replace("F", "MMMM") else pattern // Full month name
        
        // Year
        pattern = if (pattern.contains("y")) pattern.replace("y", "yy") else pattern // Year (2 digits)
        // This step runs after y became yy, so the yyyy written here is not doubled. The S check
        // below tests the original phpFormat; no earlier step writes an S.
        pattern = if (pattern.contains("Y")) pattern.replace("Y", "yyyy") else pattern // Year (4 digits)
        
        // Ordinal suffix (1st, 2nd, 3rd, etc.) - handle specially
        if (phpFormat.contains("S")) {
            // Replace S with a placeholder that we can handle in formatDate
            pattern = pattern.replace("S", "__SFX__") // Will be handled by formatDate
        }
        
        return pattern
    }

    /**
     * Format a price string according to WooCommerce settings
     * @param generalSettings WooCommerce settings list
     * @param currency Currency symbol (e.g., "$", "€")
     * @return Formatted price string with currency (e.g., "$29.99")
     */
    fun String.formatPrice(generalSettings: SettingsData?, currency: String): String {
        // Blank input returns an empty string. Without settings, it uses two decimals, no
        // grouping, a "." decimal separator and the currency on the left.
        if (this.isBlank()) return ""
        
        // Extract settings from generalSettings
        var decimalPlaces = 2
        var thousandSeparator = ""
        var decimalSeparator = "."
        var currencyPosition = "left"
        
        // A decimals value that is not an integer falls back to 2. The separator values are passed
        // through Html.fromHtml, so HTML entities stored in the settings are decoded before use.
        generalSettings?.let { settings ->
            decimalPlaces = settings.firstOrNull { it.id == "woocommerce_price_num_decimals" }
                ?.value?.toString()?.toIntOrNull() ?: 2
            
            thousandSeparator = settings.firstOrNull { it.id == "woocommerce_price_thousand_sep" }
                ?.value?.toString()?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).toString() } ?: ""
            
            decimalSeparator = settings.firstOrNull { it.id == "woocommerce_price_decimal_sep" }
                ?.value?.toString()?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).toString() } ?: "."
            
            // Unknown positions are treated as left. right_space gives "29.99 €" with the currency
            // € and a space before it.
            currencyPosition = settings.firstOrNull { it.id == "woocommerce_currency_pos" }
                ?.value?.toString() ?: "left"
        }
        
        // Fall back to "." if the decimal separator is empty
        if (decimalSeparator.isEmpty()) {
            decimalSeparator = "."
        }

        // Ensure exactly `decimalPlaces` after the decimal separator
        var formattedValue = this
        val targetSeparator = decimalSeparator
        // The receiver must use "." as its decimal point, as the BigDecimal output in
        // formatPriceOrDefault does.
        val decimalIndex = formattedValue.indexOf(".")
        // Extra digits are cut off, not rounded: with 0 decimals, 12.7 gives 12, and with 2
        // decimals, 1.999 gives 1.99.
        if (decimalPlaces == 0 && decimalIndex != -1) {
            formattedValue = formattedValue.substring(0, decimalIndex)
        } else if (decimalIndex == -1) {
            // With 0 decimals and no point, this leaves a trailing separator. The split below then
            // yields an empty fractional part, which is dropped.
            formattedValue += "."
            repeat(decimalPlaces) { formattedValue += "0" }
        } else {
            val fractional = formattedValue.substring(decimalIndex + 1)
            when {
                fractional.length < decimalPlaces -> {
                    var newFractional = fractional
                    while (newFractional.length < decimalPlaces) {
                        formattedValue += "0"
                        newFractional += "0"
                    }
                }
                fractional.length > decimalPlaces -> {
                    val fracPart = fractional.substring(0, decimalPlaces)
                    formattedValue = formattedValue.substring(0, decimalIndex).plus(".").plus(fracPart)
                }
            }
        }

        // Replacing first and then splitting on the same separator gives integer and fractional
        // parts for any separator. For example, 1234.50 with decimal "," becomes 1234,50 and
        // splits into 1234 and 50.
        val normalizedValue = formattedValue.replace(".", targetSeparator)

        // Split into integer and fractional parts using targetSeparator (decimal separator from settings)
        val parts = normalizedValue.split(targetSeparator)
        // split always returns at least one element, so this return and the "0" default below are
        // only guards.
        if (parts.isEmpty()) return this
        
        val integerPart = parts.getOrNull(0) ?: "0"
        val fractionalPart = parts.getOrNull(1) ?: ""
        
        // Apply thousand separator
        val reversedInt = integerPart.reversed()
        val formatted = StringBuilder()
        
        for (i in reversedInt.indices) {
            formatted.append(reversedInt[i])
            if ((i + 1) % 3 == 0 && i + 1 != reversedInt.length && thousandSeparator.isNotEmpty()) {
                formatted.append(thousandSeparator)
            }
        }
        
        val finalIntegerPart = formatted.toString().reversed()
        
        // Combine parts
        val formattedPrice = if (decimalPlaces > 0 && fractionalPart.isNotEmpty()) {
            "$finalIntegerPart$targetSeparator$fractionalPart"
        } else {
            // The separator is omitted when the decimals are 0 or the fractional part is empty. A
            // full trace: 1234.5 with defaults and "$" gives $1,234.50 when the thousand separator
            // is ",".
            finalIntegerPart
        }
        
        // Add currency symbol based on position
        return when (currencyPosition) {
            "left" -> "$currency$formattedPrice"
            "right" -> "$formattedPrice$currency"
            "left_space" -> "$currency $formattedPrice"
            "right_space" -> "$formattedPrice $currency"
            else -> "$currency$formattedPrice"
        }
    }

    /** formatPrice for callers that hand the amount over as the first argument. */
    @JvmName("formatPriceOf")
    fun formatPrice(amount: String, generalSettings: SettingsData?, currency: String): String =
        amount.formatPrice(generalSettings, currency)

    /** parsePrice for callers that hand the text over as the first argument. */
    @JvmName("parsePriceOf")
    fun parsePrice(text: String, generalSettings: SettingsData?, currencySymbol: String): Double =
        text.parsePrice(generalSettings, currencySymbol)

    /**
     * Format a price with default fallback to "0.00"
     * @param amount Amount to format
     * @param generalSettings WooCommerce settings list
     * @param currencySymbol Currency symbol
     * @return Formatted price string
     */
    fun formatPriceOrDefault(amount: String?, generalSettings: SettingsData?, currencySymbol: String): String {
        // Null or blank input returns the literal 0.00, which has no currency symbol and ignores
        // the separator settings.
        return try {
            amount?.takeIf { it.isNotBlank() }?.let { amt ->
                val plainValue = BigDecimal(amt.trim()).toPlainString()
                plainValue.formatPrice(generalSettings, currencySymbol)
            } ?: "0.00"
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            "0.00"
        }
    }

    /**
     * Parse a formatted price string back to a double value
     * Handles different currency symbols, decimal separators, and thousand separators
     * @param generalSettings WooCommerce settings list
     * @param currencySymbol Currency symbol to remove
     * @return Parsed double value
     */
    fun String.parsePrice(generalSettings: SettingsData?, currencySymbol: String): Double {
        // Blank input returns 0.0, and any text that still does not parse after cleaning also
        // returns 0.0. Example: "$1,234.50" with "$" and no settings becomes "1,234.50", then
        // "1234.50", then 1234.5.
        if (this.isBlank()) return 0.0
        
        // Extract settings from generalSettings
        var decimalPlaces = 2
        // The thousand separator defaults to "," here but to an empty string in formatPrice.
        var thousandSeparator = ","
        var decimalSeparator = "."
        
        generalSettings?.let { settings ->
            decimalPlaces = settings.firstOrNull { it.id == "woocommerce_price_num_decimals" }
                ?.value?.toString()?.toIntOrNull() ?: 2
            
            thousandSeparator = settings.firstOrNull { it.id == "woocommerce_price_thousand_sep" }
                ?.value?.toString()?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).toString() } ?: ","
            
            decimalSeparator = settings.firstOrNull { it.id == "woocommerce_price_decimal_sep" }
                ?.value?.toString()?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).toString() } ?: "."
        }
        
        // Step 1: Remove currency symbol, surrounding whitespace, spaces and apostrophes
        var cleaned = this
            .replace(currencySymbol, "")
            .trim()
            .replace(" ", "")
            .replace("'", "") // Remove apostrophes
        
        // Special handling when thousandSeparator == decimalSeparator (e.g., both ".")
        if (thousandSeparator == decimalSeparator && decimalSeparator.isNotEmpty()) {
            // When both separators are the same, we need to find the decimal by position/count
            // Pattern: find last decimalPlaces digits as decimal part
            val pattern = "(\\d{${decimalPlaces}})$".toRegex()
            // With both separators "." and two decimals, "1.234.50" matches "50". The integer part
            // "1.234." loses its dots, giving "1234.50". This assumes the text always ends in
            // exactly decimalPlaces digits.
            val match = pattern.find(cleaned)
            
            if (match != null) {
                val fractionalPart = match.value
                val integerPart = cleaned.substring(0, match.range.first)
                
                // Remove all separators from integer part
                val cleanedInteger = integerPart.replace(thousandSeparator, "")
                
                // Reconstruct with decimal point
                cleaned = "$cleanedInteger.$fractionalPart"
            } else {
                // No clear decimal pattern found, just remove all separators
                cleaned = cleaned.replace(thousandSeparator, "")
            }
        } else {
            // Different separators - handle normally
            if (thousandSeparator.isNotEmpty()) {
                // With thousand "." and decimal ",", "1.234,50 €" with the currency € is
                // "1.234,50" after step 1, becomes "1234,50" here, and becomes "1234.50" in the
                // next step.
                cleaned = cleaned.replace(thousandSeparator, "")
            }
            
            // Step 3: Convert decimal separator to standard "."
            if (decimalSeparator.isNotEmpty() && cleaned.contains(decimalSeparator)) {
                // Only the last occurrence becomes the decimal point. Any commas still left are
                // dropped in the step after this branch.
                val lastDecimalIndex = cleaned.lastIndexOf(decimalSeparator)
                val beforeDecimal = cleaned.substring(0, lastDecimalIndex)
                val afterDecimal = cleaned.substring(lastDecimalIndex + 1)
                cleaned = "$beforeDecimal.$afterDecimal"
            }
        }
        
        // Step 4: Remove commas (fallback for any remaining)
        cleaned = cleaned.replace(",", "")
        
        // Step 5: Parse as double
        return cleaned.toDoubleOrNull() ?: 0.0
    }

    /**
     * Suspends while Coil loads the image. The result is stored in loadedBitmap, not returned, so
     * callers read the field after the call completes.
     */
    suspend fun loadBitmap(context: Context, imageUrl: String) {
        val loader = ImageLoader(context)
        // Hardware bitmaps are allowed, so the stored bitmap may have Config.HARDWARE and cannot
        // be used where pixel access or a software canvas is needed.
        val request = ImageRequest.Builder(context).data(imageUrl).allowHardware(true).build()

        // A failed load returns an ErrorResult rather than throwing, which the else branch below
        // turns into null.
        val result = loader.execute(request)
        loadedBitmap = if (result is SuccessResult) {
            // A successful drawable must be a BitmapDrawable, or the cast throws
            // ClassCastException.
            val d = result.drawable
            (d as BitmapDrawable).bitmap
        } else null
    }
}
