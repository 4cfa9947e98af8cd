/*
 * Keeps the app's server data and local shopping state in one shared object. Most of it is saved
 * as JSON text under its own key in the private "CMS_SHARED_PREFERENCES" file, using Gson. Setters
 * either serialise their argument or store a JSON string as received, and every write goes through
 * apply(). Getters read the key back and treat an empty string as no data; several list getters
 * also treat the text "0" that way. Default data is parsed into the defaultData field and also
 * configures AMSLanguageUtils and AMSIconUtils. The selected product, the last fragment, the
 * checkout flags and the sub-category list live only in memory, so they must be set before they
 * are read in the same process. The cart is saved oldest first but read newest first, and
 * removeCartProduct converts positions between the two orders.
 */
package app.obrilix.android.network

import storage.BaseRepository
import helpers.applyScreenshotPrevention

import android.app.Activity
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred

import app.obrilix.android.R
import app.obrilix.android.network.models.asyncDashboard.DashboardData
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.authCookies.AuthCookiesData
import app.obrilix.android.network.models.cart.CartProductItem
import app.obrilix.android.network.models.checkoutFields.CheckoutFieldData
import app.obrilix.android.network.models.checkoutFields.MetaData
import app.obrilix.android.network.models.checkoutFields.MetaDataField
import app.obrilix.android.network.models.countries.CountryDataItem
import app.obrilix.android.network.models.defaultData.AppMonetizationData
import app.obrilix.android.network.models.defaultData.AppMonetizationDataItem
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.login.LoginData
import app.obrilix.android.network.models.notifications.NotificationHandler
import app.obrilix.android.network.models.order.ProductItems
import app.obrilix.android.network.models.payments.PaymentMethodResponse
import app.obrilix.android.network.models.settings.SettingsData
import app.obrilix.android.network.models.shipping.ShippingMethodResponse
import app.obrilix.android.network.models.userProfile.Billing
import app.obrilix.android.network.models.userProfile.Shipping
import app.obrilix.android.network.models.userProfile.UserProfileData

import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.sentry.android.core.SentryLogcatAdapter

import base.BaseFragment

/**
 * Most methods take a Context only to open the preferences file, so any Context of the app will
 * do. setDefaultData also applies screenshot prevention when that Context is an Activity.
 */
@Suppress("unused")
@StabilityInferred(parameters = 0)
class ApiData {

    /**
     * Only setSelectedProduct sets this. Because it is lateinit, reading it before then throws, so
     * callers check isSelectedProductInitialized first. The second value is the attributes string,
     * which is empty by default.
     */
    private lateinit var selectedProductDetails: Pair<Value, String>

    /**
     * Filled by setDefaultData, or from preferences by isLanguageEnabled when it is still null.
     * removeDefaultData sets it back to null.
     */
    var defaultData: DefaultData? = null
    /**
     * Holds the last list read by getPostSearchData. It keeps its previous value when the stored
     * text is "0".
     */
    var postSearchList: ArrayList<String>? = null
    /**
     * Kept in memory only. getLastUsedFragment turns the unset state into null instead of
     * throwing.
     */
    private lateinit var lastUsedFragment: BaseFragment<*, *, *>

    /**
     * Kept in memory only and read with !! by getAMSSubCategoryList, so setAMSSubCategoryList must
     * run first in the same process.
     */
    private var subAMSCategoryList: List<AMSPageListValue>? = null
    /**
     * This flag and the two below are never written to preferences, so each starts as false in a
     * new process until its setter runs.
     */
    private var useBillingAddressForShippingAddress = false
    private var shipToDiffAddress = false
    private var shippingDisabled = false

    /**
     * Guard for getSelectedProduct, which throws if setSelectedProduct has not run yet.
     */
    fun isSelectedProductInitialized(): Boolean = ::selectedProductDetails.isInitialized
    fun getSelectedProduct(): Pair<Value, String> = selectedProductDetails

    fun getLastUsedFragment(): BaseFragment<*, *, *>? =
        if (::lastUsedFragment.isInitialized) lastUsedFragment else null

    fun setLastUsedFragment(fragment: BaseFragment<*, *, *>) {
        lastUsedFragment = fragment
    }

    /**
     * Decides once whether language support is on and configures AMSLanguageUtils to match. The
     * answer is cached in the isLanguageEnabled property, so later calls return it without reading
     * defaultData or preferences again. Support counts as on only when the subscription add-on
     * status equals 1. A missing status or any other value gives false.
     */
    fun isLanguageEnabled(context: Context): Boolean {
        if (isLanguageEnabled == null) {
            if (defaultData == null){
                // getDefaultData never returns null. With nothing stored it parses "{}", so the
                // checks below see an empty model rather than a missing one.
                defaultData = getDefaultData(context)
            }
            // The source language is the text before the first underscore, or "en" when that text
            // is empty. For example, "pt_BR" gives "pt" and an empty language gives "en".
            val language = defaultData?.language.toString().split("_").first().ifEmpty { "en" }
            val languageEnableValue = defaultData?.theme?.subscription_add_ons?.language_support_feature?.status
            isLanguageEnabled = languageEnableValue == 1
            // Configure AMSLanguageUtils with theme settings
            if (isLanguageEnabled == true){
                // Auto-translate turns on only when language support is on and the general setting
                // equals 1. The else branch forces both switches off, so a disabled store never
                // auto-translates.
                AMSLanguageUtils.setAutoTranslateEnabled(defaultData?.theme?.app_settings?.general_settings?.enable_auto_translate == 1)
                AMSLanguageUtils.setLanguageEnabled(isLanguageEnabled ?: false)
                AMSLanguageUtils.setSourceLanguage(language)
            } else {
                AMSLanguageUtils.setAutoTranslateEnabled(false)
                AMSLanguageUtils.setLanguageEnabled(false)
            }

            // Apply the downloaded language
            try {
                // The user's saved language code. Both "0" and the empty string mean no choice has
                // been made.
                val selectedLanguageCode =
                    BaseRepository.getString(context, "selected_language_code")

                val languageSelectionEnabled =
                    defaultData?.theme?.app_settings?.general_settings?.enable_language_selection == 1

                // When selection is allowed, a saved choice wins over the store's language. When
                // it is not, the saved code and name are deleted, so the store's language is used
                // now and on later runs.
                when {
                    // User selection enabled
                    languageSelectionEnabled -> {
                        // For example, with a store language of "en", a saved "de" downloads "de",
                        // while a saved "0" or "" downloads "en".
                        if (selectedLanguageCode != "0" && selectedLanguageCode.isNotEmpty()) {
                            AMSLanguageUtils.setDownloadedLanguage(selectedLanguageCode)
                        } else {
                            AMSLanguageUtils.setDownloadedLanguage(language)
                        }
                    }

                    // User selection disabled → fallback to default
                    else -> {
                        BaseRepository.getString(context, "language")
                        BaseRepository.remove(context, "selected_language_code")
                        BaseRepository.remove(context, "selected_language_name")
                        AMSLanguageUtils.setDownloadedLanguage(language)
                    }
                }
            } catch (e: Exception) {
                // A failure here leaves the switches already given to AMSLanguageUtils in place,
                // and the method still returns the cached answer.
                e.printStackTrace()
            }
        }
        return isLanguageEnabled ?: false
    }

    var showPublishDateListing = 1
    /**
     * Cache for isLanguageEnabled(context); null means not computed yet. Nothing in this class
     * resets it, not even setDefaultData or removeDefaultData, so the first answer holds for the
     * rest of the process.
     */
    var isLanguageEnabled: Boolean? = null

    /** Switches of the store's content features; each is on until the app is told otherwise. */
    class FeaturePluginData(val features: Features = Features()) {
        class Features(var contentDetail: Boolean = true)
    }

    /**
     * Shared mutable switches. contentDetail is a var, so a change made here is seen by every
     * reader of the singleton.
     */
    val featurePluginData = FeaturePluginData()

    companion object {
        // Created on the first getInstance() call and returned on every later call in the same
        // process.
        private var apiData: ApiData? = null
        fun getInstance(): ApiData {
            if (apiData == null) {
                apiData = ApiData()
            }
            return apiData!!
        }

        /** The same instance, for the callers that read it as a property. */
        val instance: ApiData
            // @JvmName makes Java see this getter as instance(). Its default JVM name would be
            // getInstance(), which clashes with the function above.
            @JvmName("instance") get() = getInstance()
    }

    /**
     * Parses first, so defaultData and the custom translations are current before anything else
     * runs. Then it saves the raw JSON so getDefaultData can rebuild it in a later session.
     * Malformed JSON makes Gson throw before anything is saved.
     */
    fun setDefaultData(context: Context, data: String) {
        setDefaultDataFromJson(data)
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("default_data", data)
            apply()
        }
        // Screenshot prevention needs a window, so it runs only when the Context is an Activity.
        // It is posted to that Activity's UI thread so the window is changed only there.
        if (context is Activity) {
            context.runOnUiThread {
                val window = context.window
                window.applyScreenshotPrevention(defaultData)
            }
        }
    }

    private fun setDefaultDataFromJson(data: String) {
        val model = Gson().fromJson(data, DefaultData::class.java)
        defaultData = model
        // Custom translations are passed to AMSLanguageUtils on every parse. If Gson yields null,
        // for example for an empty string, both defaultData and the map become null.
        AMSLanguageUtils.customTranslationMap = defaultData?.custom_translation
    }

    /**
     * Reads the saved copy without touching the defaultData field. With nothing saved it parses
     * "{}", so the result has default field values and is never null. Each call parses again and
     * also replaces AMSLanguageUtils.customTranslationMap.
     */
    fun getDefaultData(context: Context): DefaultData {
        val defaultData =
            context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("default_data", "") ?: ""
        val gson = Gson()
        val defaultDataModel: DefaultData =
            if (defaultData.isEmpty()) gson.fromJson("{}", DefaultData::class.java) else gson.fromJson(
                defaultData, DefaultData::class.java
            )
        AMSLanguageUtils.customTranslationMap = defaultDataModel.custom_translation
        return defaultDataModel
    }

    /**
     * Returns the flag last given to setSameBillingAndShippingAddress, or false before any call.
     */
    fun isShippingAddressSameAsBillingAddress(): Boolean {
        return useBillingAddressForShippingAddress
    }

    fun isShipForDiffAddress() = shipToDiffAddress

    /**
     * Set only through setShippingDisabled and, like the other checkout flags, not kept across
     * processes.
     */
    fun getIsShippingDisabled() = shippingDisabled

    fun setDifferentShippingAddress(value: Boolean) {
        shipToDiffAddress = value
    }

    fun setShippingDisabled(value: Boolean) {
        shippingDisabled = value
    }

    fun setSameBillingAndShippingAddress(value: Boolean) {
        useBillingAddressForShippingAddress = value
    }

    /**
     * Stores the whole response as JSON, replacing any earlier one.
     */
    fun setShippingMethod(context: Context, shippingMethodResponse: ShippingMethodResponse) {
        val json = Gson().toJson(shippingMethodResponse)
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("shipping_method_response", json)
            apply()
        }
    }

    /**
     * An empty read means nothing was ever stored and gives null. Otherwise Gson rebuilds the
     * response from the saved JSON.
     */
    fun getShippingMethod(context: Context): ShippingMethodResponse? {
        val shipping_method_response = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("shipping_method_response", "") ?: ""
        return if (shipping_method_response.isEmpty()) null else Gson().fromJson(
            shipping_method_response, ShippingMethodResponse::class.java
        )
    }

    /**
     * The same JSON round trip as the shipping method, under its own key.
     */
    fun setNotificationData(context: Context, data: NotificationHandler) {
        val json = Gson().toJson(data)
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("notification_data", json)
            apply()
        }
    }

    fun getNotificationData(context: Context): NotificationHandler? {
        val notification_data = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("notification_data", "") ?: ""
        return if (notification_data.isEmpty()) null else Gson().fromJson(
            notification_data, NotificationHandler::class.java
        )
    }

    /**
     * Saved as one JSON array, which replaces the previous lines.
     */
    fun setProductLines(context: Context, data: List<ProductItems>) {
        val gson = Gson()
        val json = gson.toJson(data)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("product_lines", json).apply()
    }

    /**
     * Returns a new empty list when nothing is stored. The TypeToken gives Gson ProductItems as
     * the element type; with a raw list class, Gson would produce untyped maps.
     */
    fun getProductLines(context: Context): List<ProductItems> {
        val product_lines: String? = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("product_lines", "") ?: ""
        val gson = Gson()
        val productLines: MutableList<ProductItems> = ArrayList()
        return if (product_lines!!.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<ProductItems?>?>() {}.type
            gson.fromJson(product_lines, type)
        } else productLines
    }

    /**
     * Stores the JSON text as received without parsing it, so bad JSON only shows up when
     * getUserProfileData reads it.
     */
    fun setUserProfileData(context: Context, data: String) {
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("user_profile_data", data)
            apply()
        }
    }

    /**
     * Gson returns null for the empty string, so this gives null before setUserProfileData has
     * run.
     */
    fun getUserProfileData(context: Context): UserProfileData? {
        val loginData = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("user_profile_data", "") ?: ""
        return Gson().fromJson(loginData, UserProfileData::class.java)
    }

    /**
     * Like the profile, the login JSON is stored as received.
     */
    fun setLoginData(context: Context, data: String) {
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("login_data", data)
            apply()
        }
    }

    /**
     * Gives null when nothing is saved, because Gson turns the empty read into null.
     */
    fun getLoginData(context: Context): LoginData? {
        val loginData = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("login_data", "") ?: ""
        return Gson().fromJson(loginData, LoginData::class.java)
    }

    /**
     * Stored as received. getSettingsData checks for the empty case itself instead of relying on
     * Gson.
     */
    fun setSettingsData(context: Context, data: String) {
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("settings_data", data)
            apply()
        }
    }

    fun getSettingsData(context: Context): SettingsData? {
        val settingsData = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("settings_data", "") ?: ""
        if (settingsData!!.isEmpty()) {
            return null
        }
        return Gson().fromJson(settingsData, SettingsData::class.java)
    }

    fun setDashboardData(context: Context, dashboardData: DashboardData) {
        val json = Gson().toJson(dashboardData)
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("dashboard_data", json)
            apply()
        }
    }

    /**
     * Null while nothing is saved, or after removeDashboardData has deleted the key.
     */
    fun getDashboardData(context: Context): DashboardData? {
        val json = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("dashboard_data", "") ?: ""
        return if (json!!.isEmpty()) null else Gson().fromJson(
            json, DashboardData::class.java
        )
    }

    /**
     * Billing and shipping addresses are kept under separate keys. Each getter returns null until
     * its own setter has run.
     */
    fun storeLocalBillingData(context: Context, billing: Billing) {
        val json = Gson().toJson(billing)
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("local_billing_data", json)
            apply()
        }
    }

    fun getLocalBillingData(context: Context): Billing? {
        val json = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("local_billing_data", "") ?: ""
        return if (json!!.isEmpty()) null else Gson().fromJson(
            json, Billing::class.java
        )
    }

    fun storeLocalShippingData(context: Context, shipping: Shipping) {
        val json = Gson().toJson(shipping)
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("local_shipping_data", json)
            apply()
        }
    }

    /**
     * Reads what storeLocalShippingData wrote, or null when that key is empty.
     */
    fun getLocalShippingData(context: Context): Shipping? {
        val json = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("local_shipping_data", "") ?: ""
        return if (json!!.isEmpty()) null else Gson().fromJson(
            json, Shipping::class.java
        )
    }


    /**
     * An empty string deletes the key instead of storing it, so getAuthCookies afterwards sees no
     * data.
     */
    fun setAuthCookies(context: Context, data: String) {
        if (data.isEmpty()) {
            val prefs = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
            val editor = prefs.edit()
            editor.remove("auth_cookies")
            editor.apply()
        } else {
            context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("auth_cookies", data).apply()
        }
    }


    /**
     * With the key absent, the read is the empty string, which Gson turns into null.
     */
    fun getAuthCookies(context: Context): AuthCookiesData? {
        val auth_cookies = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("auth_cookies", "") ?: ""
        return   Gson().fromJson(
            auth_cookies, AuthCookiesData::class.java
        )
    }

    /**
     * Gson writes a null argument as the text "null". That text is not empty, so getCheckoutFields
     * parses it and gets null back.
     */
    fun setCheckoutFields(context: Context, checkoutFieldData: CheckoutFieldData?) {
        val json = Gson().toJson(checkoutFieldData)
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("checkout_fields_data", json)
            apply()
        }
    }

    fun getCheckoutFields(context: Context): CheckoutFieldData? {
        val checkout_fields_data = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("checkout_fields_data", "") ?: ""
        return if (checkout_fields_data.isEmpty()) null else Gson().fromJson(
            checkout_fields_data, CheckoutFieldData::class.java
        )
    }

    /**
     * Replaces the whole saved list of field values with the JSON of this list.
     */
    fun setSavedCheckoutFields(context: Context, list: ArrayList<MetaDataField>) {
        val json = Gson().toJson(list)
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("saved_checkout_fields", json)
            apply()
        }
    }

    fun getSavedCheckoutFields(context: Context): MetaData? {
        val saved_checkout_fields = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("saved_checkout_fields", "") ?: ""
        return if (saved_checkout_fields.isEmpty()) null else Gson().fromJson(
            saved_checkout_fields, MetaData::class.java
        )
    }

    /**
     * Despite its parameter name, this stores the payment method response under its own key.
     */
    fun setPaymentMethod(context: Context, shippingMethodResponse: PaymentMethodResponse) {
        val json = Gson().toJson(shippingMethodResponse)
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("payment_method_response", json)
            apply()
        }
    }

    fun getPaymentMethod(context: Context): PaymentMethodResponse? {
        val payment_method_response = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("payment_method_response", "") ?: ""
        return if (payment_method_response.isEmpty()) null else Gson().fromJson(
            payment_method_response, PaymentMethodResponse::class.java
        )
    }

    /**
     * Sorts the ads by numeric ad_position before saving, so readers get them in ascending
     * position order. For example, positions "3", "1", "2" are saved as 1, 2, 3. If any position
     * is not a whole number, toInt throws, the stack trace is printed and the list is saved in the
     * order received.
     */
    fun setAdvertisementsData(context: Context, data: AppMonetizationData) {
        var sortedData: List<AppMonetizationDataItem> = data
        try {
            sortedData = data.sortedBy {
                it.ad_position.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val json = Gson().toJson(sortedData)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("app_monetization_data", json).apply()
    }

    /**
     * removeDefaultData also calls this, so clearing default data clears the stored ads as well.
     */
    fun removeAdvertisementsData(context: Context) {
        val sharedPreferences = context.getSharedPreferences(
            "CMS_SHARED_PREFERENCES",
            MODE_PRIVATE
        )
        with(sharedPreferences.edit()) {
            remove("app_monetization_data").apply()
        }
    }

    /**
     * Null when no ads are stored or after they were removed.
     */
    fun getAdvertisementsData(context: Context): AppMonetizationData? {
        val app_monetization_data = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("app_monetization_data", "") ?: ""
        return if (app_monetization_data.isEmpty()) null else Gson().fromJson(
            app_monetization_data, AppMonetizationData::class.java
        )
    }

    /**
     * Only deletes the stored copy. This class keeps no in-memory dashboard.
     */
    fun removeDashboardData(context: Context) {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        sharedPref.edit().remove("dashboard_data").apply()
    }

    /**
     * Clears the saved default data, the in-memory copy and the stored ads together. The
     * translation map in AMSLanguageUtils and the cached isLanguageEnabled answer stay as they
     * were.
     */
    fun removeDefaultData(context: Context) {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        sharedPref.edit().remove("default_data").apply()
        defaultData = null
        removeAdvertisementsData(context)
    }

    /**
     * Both the text "0" and the empty string read as no bookmarks and give a new empty list.
     * Otherwise the TypeToken keeps the elements as Long.
     */
    fun getBookmarkData(context: Context): ArrayList<Long?> {
        val bookmark = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("bookmark", "") ?: ""
        val gson = Gson()
        val bookMarks = ArrayList<Long?>()
        return if (!(bookmark == "0") && bookmark.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<Long?>?>() {}.type
            gson.fromJson(bookmark, type)
        } else bookMarks
    }

    /**
     * The given list replaces whatever was saved before; nothing is merged.
     */
    fun setBookmarkData(context: Context, arrayList: List<Long?>) {
        val bookMarks = Gson().toJson(arrayList)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("bookmark", bookMarks).apply()
    }

    /**
     * Gson writes the Long keys as JSON object names. For example, ID 42 marked true is saved as
     * {"42":true}.
     */
    fun saveBookmarkList(idList: HashMap<Long, Boolean?>, context: Context) {
        val gson = Gson()
        val json = gson.toJson(idList)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("id_list", json).apply()
    }

    /**
     * The TypeToken lets Gson turn the name "42" back into the Long 42. An empty value, "0", a
     * JSON null or any parse error all give an empty map, so this never returns null.
     */
    fun getBookmarkList(context: Context): HashMap<Long, Boolean?> {
        val gson = Gson()
        val idList = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("id_list", "") ?: ""

        return try {
            if (idList!!.isEmpty() || idList == "0") {
                HashMap()
            } else {
                val type = object : TypeToken<HashMap<Long, Boolean?>>() {}.type
                val map = gson.fromJson<HashMap<Long, Boolean?>>(idList, type)
                map ?: HashMap()
            }
        } catch (e: Exception) {
            HashMap()
        }
    }

    /**
     * Parsed with the raw ArrayList class, so Gson chooses the element types itself; JSON strings
     * come back as String. "0" and the empty string give an empty list.
     */
    fun getWishListData(context: Context): ArrayList<String?> {
        val wish_list = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("wish_list", "") ?: ""
        val gson = Gson()
        val wishList = ArrayList<String?>()
        return if (!(wish_list == "0") && wish_list.isNotEmpty()) {
            gson.fromJson(
                wish_list, ArrayList::class.java
            ) as ArrayList<String?>
        } else wishList
    }

    /**
     * Replaces the whole saved wish list with this one.
     */
    fun setWishListData(context: Context, arrayList: ArrayList<String>) {
        val wishListData = Gson().toJson(arrayList)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("wish_list", wishListData).apply()
    }

    /**
     * Offline bookmarks use their own key, so they are kept apart from the list in
     * getBookmarkData. They follow the same "0" and empty rules.
     */
    fun getBookmarkOfflineData(context: Context): ArrayList<Long?> {
        val bookmark_offline = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("bookmark_offline", "") ?: ""
        val gson = Gson()
        val bookMarks = ArrayList<Long?>()
        return if (!(bookmark_offline == "0") && bookmark_offline.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<Long?>?>() {}.type
            gson.fromJson(bookmark_offline, type)
        } else bookMarks
    }

    fun setBookmarkOfflineData(context: Context, arrayList: List<Long?>) {
        val bookMarks = Gson().toJson(arrayList)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("bookmark_offline", bookMarks).apply()
    }

    /**
     * Saved as a JSON array under its own key and read back by getCategoryChildListValue.
     */
    fun setCategoryChildListValue(context: Context, data: List<AMSPageListValue>) {
        val list = Gson().toJson(data)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("category_child_list", list).apply()
    }


    /**
     * Returns a new empty list when the key is empty. The TypeToken keeps AMSPageListValue as the
     * element type.
     */
    fun getCategoryChildListValue(context: Context): List<AMSPageListValue> {
        val categoryList = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("category_child_list", "") ?: ""
        val gson = Gson()
        val categoryChildList: MutableList<AMSPageListValue> = ArrayList()
        return if (categoryList.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<AMSPageListValue>>() {}.type
            gson.fromJson(categoryList, type)
        } else categoryChildList
    }

    /**
     * Memory only; the list reference is kept as passed.
     */
    fun setAMSSubCategoryList(catList: List<AMSPageListValue>) {
        subAMSCategoryList = catList
    }

    fun getAMSSubCategoryList(): List<AMSPageListValue> {
        return subAMSCategoryList!!
    }

    /**
     * Keeps the most recently viewed product at index 0 of the saved list. The first view creates
     * a one-item list. Stored text that fails to parse is replaced by a list holding only this
     * product.
     */
    private fun addRecentlyViewedProduct(context: Context, product: Value) {
        val gson = Gson()
        val productList = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("recently_viewed_products", "") ?: ""
        if (productList.isEmpty()) {
            val products = ArrayList<Value>()
            products.add(product)
            val productsString = gson.toJson(products)
            context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("recently_viewed_products", productsString).apply()
        } else {
            val type = object : TypeToken<ArrayList<Value?>?>() {}.type
            val products: ArrayList<Value> = try {
                gson.fromJson(productList, type)
            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList()
            }
            // Drop earlier entries of the same product, its parent or its variations
            for (i in 0 until products.size) {
                // This bound check is needed because removeAt shortens the list, while the range 0
                // until size was fixed before the loop began.
                if (i < products.size) {
                    if ((products[i].id == product.id) || ((products[i].id == product.parent_id) || (products[i].parent_id == product.id))) {
                        products.removeAt(i)
                    }
                }
            }
            // Inserted at the front after the removals, so the product just viewed is always first
            // in the saved list.
            products.add(0, product)
            val productsString = gson.toJson(products)
            context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("recently_viewed_products", productsString).apply()
        }
    }

    /**
     * Logs the raw stored JSON through Sentry's Logcat adapter on every read, then parses it.
     * Empty or unparseable data gives an empty list.
     */
    fun getRecentlyViewedProducts(context: Context): java.util.ArrayList<Value> {
        val gson = Gson()
        val productList = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("recently_viewed_products", "") ?: ""
        return try {
            SentryLogcatAdapter.e("PRODUCTS", productList)
            if (productList.isNotEmpty()) {
                val type = object : com.google.gson.reflect.TypeToken<java.util.ArrayList<Value>?>() {}.type
                gson.fromJson(productList, type)
            } else {
                ArrayList()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /**
     * New lines are appended, so the saved order is oldest first; getCartProducts reverses it for
     * display. Unparseable saved text is treated as an empty cart.
     */
    fun addCartProduct(context: Context, product: CartProductItem) {
        val gson = Gson()
        val productList = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("cart_products", "") ?: ""
        if (productList.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<CartProductItem?>?>() {}.type
            val products: ArrayList<CartProductItem> = try {
                gson.fromJson(productList, type)
            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList()
            }
            var itemIndex = -1
            // An existing line matches only when name, id and attributes are all equal. Two
            // variations with different attributes therefore stay as separate lines.
            for ((index, productItem) in products.withIndex()) {
                if (productItem.name == product.name &&
                    productItem.id == product.id &&
                    productItem.attributes == product.attributes){
                    itemIndex = index
                    break
                }
            }

            if (itemIndex >= 0) {
                // Quantities are kept as strings. An existing "2" plus an added "3" is saved as
                // "5", and the line takes the price and old price of the item being added.
                products[itemIndex].quantity = (products[itemIndex].quantity.toInt() + product.quantity.toInt()).toString()
                products[itemIndex].price = product.price
                products[itemIndex].oldPrice = product.oldPrice

            } else {
                products.add(product)
            }

            val productsString = gson.toJson(products)

            val sharedPref = 	context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
            with(sharedPref.edit()) {
                putString("cart_products", productsString)
                apply()
            }
        } else {
            // No cart yet, so the saved cart becomes a one-item list.
            val products = ArrayList<CartProductItem>()
            products.add(product)
            val productsString = gson.toJson(products)
            context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("cart_products", productsString).apply()
        }
    }

    /**
     * Sets the quantity of one line rather than adding to it. It returns false only when the cart
     * is empty, after showing the add-to-cart toast. It returns true even when no line matches,
     * and in that case saves the cart unchanged.
     */
    fun setCartQuantity(context: Context, id: Long, quantity: String, product: Value): Boolean {
        val gson = Gson()
        val productList = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("cart_products", "") ?: ""
        return if (productList.isEmpty()) {
            android.widget.Toast.makeText(
                context,
                context.resources.getString(R.string.addToCart),
                android.widget.Toast.LENGTH_SHORT
            ).show()
            false
        } else {
            val type = object : TypeToken<ArrayList<CartProductItem?>?>() {}.type
            val products: ArrayList<CartProductItem> = try {
                gson.fromJson(productList, type)
            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList()
            }
            // Products whose type is not "simple" are matched by variation ID compared as text; id
            // 15 matches variationId "15". Simple products are matched by the line's own id.
            val isOnlySimpleProduct = product.type == "simple"
            var index = -1
            if (!isOnlySimpleProduct) {
                for ((i, item) in products.withIndex()) {
                    if (item.variationId == id.toString()) {
                        index = i
                        break
                    }
                }
            } else {
                for ((i, item) in products.withIndex()) {
                    if (item.id == id) {
                        index = i
                        break
                    }
                }
            }
            if (index >= 0)
                products[index].quantity = quantity
            val productsString = gson.toJson(products)
            val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
            with(sharedPref.edit()) {
                putString("cart_products", productsString)
                apply()
            }
            true
        }
    }

    /**
     * Works like setCartQuantity, but always matches on the line's id and ignores variation IDs.
     */
    fun setCartQuantityWithId(context: Context, id: Long, quantity: String): Boolean {
        val gson = Gson()
        val productList = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("cart_products", "") ?: ""
        return if (productList.isEmpty()) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.addToCart),
                Toast.LENGTH_SHORT
            )
                .show()
            false
        } else {
            val type = object : TypeToken<ArrayList<CartProductItem?>?>() {}.type
            val products: ArrayList<CartProductItem> = try {
                gson.fromJson(productList, type)
            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList()
            }
            var index = -1
            for ((i, item) in products.withIndex()) {
                if (item.id == id) {
                    index = i
                    break
                }
            }
            if (index >= 0)
                products[index].quantity = quantity
            val productsString = gson.toJson(products)
            val sharedPref =
                context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
            with(sharedPref.edit()) {
                putString("cart_products", productsString)
                apply()
            }
            true
        }
    }

    /**
     * If parsing fails, it returns a new empty list at once. Otherwise the stored oldest-first
     * list comes back reversed. Lists of zero or one item skip reversed(), since their order would
     * not change.
     */
    fun getCartProducts(context: Context): java.util.ArrayList<CartProductItem> {
        val gson = Gson()
        val productList = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("cart_products", "") ?: ""
        var products = ArrayList<CartProductItem>()
        if (productList.isNotEmpty()) {
            try {
                val type = object : TypeToken<ArrayList<CartProductItem?>?>() {}.type
                products = gson.fromJson(productList, type)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return ArrayList()

            }
            // Cart is shown newest first
            if (products.isNotEmpty() && products.size != 1) {
                products = products.reversed() as java.util.ArrayList<CartProductItem>
            }
        } else {
            products = ArrayList()
        }
        return products
    }

    /**
     * Returns the quantity of the first stored line with this product id, or 0 when there is none
     * or the cart is empty. For lines [id 5 qty "2", id 5 qty "4"], the answer is 2.
     */
    fun getQuantityOfProductAddedInCart(context: Context, productId: Long): Int {
        val gson = Gson()
        var quantity = 0
        val productList = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("cart_products", "") ?: ""
        var products: java.util.ArrayList<CartProductItem> = ArrayList()
        if (productList.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<CartProductItem?>?>() {}.type
            products = try {
                gson.fromJson(productList, type)
            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList<CartProductItem>()
            }
            if (products.isNotEmpty()) {
                val filteredProducts: java.util.ArrayList<CartProductItem> = java.util.ArrayList<CartProductItem>()
                for (obj in products) {
                    if (obj.id == productId) {
                        filteredProducts.add(obj)
                    }
                }
                if (filteredProducts.isNotEmpty()) {
                    quantity =
                        filteredProducts.first().quantity.toInt()
                }
            }
        }
        return quantity
    }

    /**
     * position indexes the newest-first list from getCartProducts. For a stored [A, B, C] shown as
     * [C, B, A], position 0 removes C, and the saved list becomes [A, B]. An out-of-range position
     * is only logged, and the cart is saved in its original order.
     */
    fun removeCartProduct(context: Context, position: Int) {
        val gson = Gson()
        val productList = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("cart_products", "") ?: ""
        val type = object : TypeToken<ArrayList<CartProductItem?>?>() {}.type
        var products: ArrayList<CartProductItem> = try {
            gson.fromJson(productList, type)
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
        // Positions refer to the newest-first order of getCartProducts
        if (products.isNotEmpty() && products.size != 1) {
            products = products.reversed() as ArrayList<CartProductItem>
        }
        try {
            products.removeAt(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The list is turned back to its stored order before it is saved.
        products.reverse()
        val productsString = gson.toJson(products)
        val sharedPref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("cart_products", productsString)
            apply()
        }
    }

    /**
     * Removes the whole cart key, so every cart getter afterwards takes its empty branch.
     */
    fun emptyCartData(context: Context){
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit()
            .remove("cart_products").apply()
    }

    /**
     * Builds a page address from default data as aws_url/user_id/app_id/aws_directory/url. With
     * aws_url "base", user 7, app 12, directory "dir" and url "home.json", it gives
     * "base/7/12/dir/home.json". A null url returns "" without reading default data.
     */
    fun getAPIPageUrl(url: String?, context: Context): String {
        if (url != null) {
            var apiUrl: String? = null
            try {
                val response = getDefaultData(context)
                if (response != null) {
                    apiUrl = response.aws_url + "/" + response.user_id + "/" + response.app_id + "/" + response.aws_directory
                    apiUrl = "$apiUrl/"
                    apiUrl = "$apiUrl$url"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return apiUrl!!
        }
        return ""
    }

    /**
     * Unlike the other search getters, this skips only "0". An empty string goes to Gson, which
     * returns null, so postSearchList becomes null.
     */
    fun getPostSearchData(context: Context): ArrayList<String>? {
        val pageSearchString = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("postSearch", "") ?: ""
        val gson = Gson()
        if (pageSearchString != "0") {
            postSearchList = gson.fromJson<ArrayList<String>>(
                pageSearchString,
                ArrayList::class.java
            )
        }
        return postSearchList
    }

    /**
     * The custom, page and product search getters share one format: a JSON array of strings per
     * key. "0" or an empty string gives a new empty list.
     */
    fun getCustomSearchData(context: Context): ArrayList<String?> {
        val customSearch = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("customSearch", "") ?: ""
        val gson = Gson()
        val customSearchArray = ArrayList<String?>()
        return if (!(customSearch == "0") && customSearch.isNotEmpty()) {
            gson.fromJson(customSearch, ArrayList::class.java) as ArrayList<String?>
        } else customSearchArray
    }

    fun getPageSearchData(context: Context): ArrayList<String?>? {
        val pageSearchString = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("pageSearch", "") ?: ""
        val gson = Gson()
        val pageSearchArray = ArrayList<String?>()
        return if (!(pageSearchString == "0") && pageSearchString.isNotEmpty()) {
            gson.fromJson(
                pageSearchString,
                ArrayList::class.java
            ) as ArrayList<String?>
        } else pageSearchArray
    }

    fun getProductSearchData(context: Context): ArrayList<String?> {
        val productSearchString = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("productSearch", "") ?: ""
        val gson = Gson()
        val productSearchArray = ArrayList<String?>()
        return if (!(productSearchString == "0") && productSearchString.isNotEmpty()) {
            gson.fromJson(
                productSearchString,
                ArrayList::class.java
            ) as ArrayList<String?>
        } else productSearchArray
    }

    /**
     * Each store call replaces the full history for its key. The getters above read the same keys
     * back.
     */
    fun storePostSearchData(context: Context, arrayList: java.util.ArrayList<String>) {
        val postSearchString = Gson().toJson(arrayList)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("postSearch", postSearchString).apply()
    }

    fun storePageSearchData(context: Context, arrayList: java.util.ArrayList<String>) {
        val pageSearchString = Gson().toJson(arrayList)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("pageSearch", pageSearchString).apply()
    }

    fun storeProductSearchData(context: Context, arrayList: java.util.ArrayList<String>) {
        val productSearchString = Gson().toJson(arrayList)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("productSearch", productSearchString).apply()
    }

    fun storeCustomSearchData(context: Context, arrayList: java.util.ArrayList<String>) {
        val customSearchString = Gson().toJson(arrayList)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("customSearch", customSearchString).apply()
    }

    /**
     * Returns a new empty list when nothing is stored. The TypeToken keeps Value as the element
     * type.
     */
    fun getMorePagesData(context: Context): ArrayList<Value>? {
        val morePages = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("more_pages", "") ?: ""
        val gson = Gson()
        val morePagesList = ArrayList<Value>()
        return if (morePages.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<Value>>() {}.type
            gson.fromJson(morePages, type)
        } else morePagesList
    }

    /**
     * Replaces the saved more-pages list with this one.
     */
    fun storeMorePagesData(context: Context, arrayList: java.util.ArrayList<Value>) {
        val morePagesString = Gson().toJson(arrayList)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("more_pages", morePagesString).apply()
    }

    /**
     * Takes default data as a parameter instead of reading the field, so it works on any copy.
     * Only a value that converts to 1 counts as enabled, and any missing level gives false.
     */
    fun isBlogWebviewEnabled(defaultData: DefaultData?): Boolean {
        return defaultData?.theme?.app_settings?.post_settings?.enable_web_view_interface_bool?.toInt() == 1
    }

    /**
     * Billing countries have their own key, read back by getAllBillingCountries.
     */
    fun setBillingCountries(context: Context, data: List<CountryDataItem?>) {
        val list = Gson().toJson(data)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("billing_countries", list).apply()
    }

    /**
     * Shipping countries have their own key, read back by getAllShippingCountries.
     */
    fun setShippingCountries(context: Context, data: List<CountryDataItem?>) {
        val list = Gson().toJson(data)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("shipping_countries", list).apply()
    }

    /**
     * Reads the "all_countries" key written by setCountries, and returns a new empty list when
     * that key is empty.
     */
    fun getAllCountries(context: Context): List<CountryDataItem> {
        val countries: String? = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("all_countries", "") ?: ""
        val gson = Gson()
        val countriesList: MutableList<CountryDataItem> = ArrayList()
        return if (countries!!.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<CountryDataItem?>?>() {}.type
            gson.fromJson(countries, type)
        } else countriesList
    }

    fun getAllBillingCountries(context: Context): List<CountryDataItem> {
        val billing_countries: String? = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("billing_countries", "") ?: ""
        val gson = Gson()
        val billingCountriesList: MutableList<CountryDataItem> = ArrayList()
        return if (billing_countries!!.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<CountryDataItem?>?>() {}.type
            gson.fromJson(billing_countries, type)
        } else billingCountriesList
    }

    fun getAllShippingCountries(context: Context): List<CountryDataItem> {
        val shipping_countries: String? = context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString("shipping_countries", "") ?: ""
        val gson = Gson()
        val shippingCountriesList: MutableList<CountryDataItem> = ArrayList()
        return if (shipping_countries!!.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<CountryDataItem?>?>() {}.type
            gson.fromJson(shipping_countries, type)
        } else shippingCountriesList
    }

    /**
     * Keeps the product and its attributes in memory for getSelectedProduct. It also records the
     * product as recently viewed, which writes to preferences on every call.
     */
    fun setSelectedProduct(
        context: Context,
        product: Value, attributes: String = ""
    ) {
        selectedProductDetails = Pair(product, attributes)
        addRecentlyViewedProduct(context, product)
    }

    /**
     * Gson writes a null list as the text "null", which is stored like any other value.
     */
    fun setCountries(context: Context, data: List<CountryDataItem?>?) {
        val list = Gson().toJson(data)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).edit().putString("all_countries", list).apply()
    }

    /**
     * Passes the header separator, the button shape and the header, listing, profile and settings
     * icons from the theme's base style to AMSIconUtils. It does nothing when data, its theme or
     * its base_style is null. Each icon getter receives the whole default data as well as the
     * style, and the button shape falls back to "midround" when unset.
     */
    fun setImageResources(data: DefaultData?){
        data?.theme?.base_style?.let { style ->
            AMSIconUtils.setHeaderIconBlack(style.areAllHeaderIconBlack())
            AMSIconUtils.setHeaderSeparatorColorObject(style.getHeaderSeparatorColor())
            AMSIconUtils.setButtonShape(style.button_shape ?: "midround")
            AMSIconUtils.setHeaderHamburgerIconUrl(style.getHeaderHamburgerIcon(data))
            AMSIconUtils.setHeaderBackIcon(style.getHeaderBackIcon(data))
            AMSIconUtils.setHeaderSearchIcon(style.getHeaderSearchIcon(data))
            AMSIconUtils.setHeaderShareIcon(style.getHeaderShareIcon(data))
            AMSIconUtils.setHeaderWishlistIcon(style.getHeaderWishlistIcon(data))
            AMSIconUtils.setHeaderBookmarkIcon(style.getHeaderBookmarkIcon(data))
            AMSIconUtils.setHeaderCartIcon(style.getHeaderCartIcon(data))
            AMSIconUtils.setHeaderProfileIcon(style.getHeaderProfileIcon(data))
            AMSIconUtils.setListingSortIcon(style.getListingSortIcon(data))
            AMSIconUtils.setListingFilterIcon(style.getListingFilterIcon(data))
            AMSIconUtils.setListingListViewIcon(style.getListingListViewIcon(data))
            AMSIconUtils.setListingGridViewIcon(style.getListingGridViewIcon(data))
            AMSIconUtils.setProfileRewardIcon(style.getProfileRewardIcon(data))
            AMSIconUtils.setProfileBookmarkIcon(style.getProfileBookmarkIcon(data))
            AMSIconUtils.setProfileWishlistIcon(style.getProfileWishlistIcon(data))
            AMSIconUtils.setProfileOrderHistoryIcon(style.getProfileOrderHistoryIcon(data))
            AMSIconUtils.setProfileSavedAddressIcon(style.getProfileSavedAddressIcon(data))
            AMSIconUtils.setProfileChangePasswordIcon(style.getProfileChangePasswordIcon(data))
            AMSIconUtils.setProfileChatIcon(style.getProfileChatIcon(data))
            AMSIconUtils.setProfileSettingsIcon(style.getProfileSettingsIcon(data))
            AMSIconUtils.setProfileLogoutIcon(style.getProfileLogoutIcon(data))
            AMSIconUtils.setProfileDeleteAccountIcon(style.getProfileDeleteAccountIcon(data))
            AMSIconUtils.setSettingPushNotificationsIcon(style.getSettingPushNotificationIcon(data))
            AMSIconUtils.setSettingNotificationIcon(style.getSettingNotificationIcon(data))
            AMSIconUtils.setSettingSiteIcon(style.getSettingSiteIcon(data))
            AMSIconUtils.setSettingCurrencyIcon(style.getSettingCurrencyIcon(data))
            AMSIconUtils.setSettingLanguageIcon(style.getSettingLanguageIcon(data))
            AMSIconUtils.setSettingTermsAndConditionsIcon(style.getSettingTermsAndConditionsIcon(data))
            AMSIconUtils.setSettingChatIcon(style.getSettingChatIcon(data))
            AMSIconUtils.setSettingAppearanceIcon(style.getSettingAppearanceIcon(data))
            AMSIconUtils.setSettingOfflineIcon(style.getSettingOfflineIcon(data))
            AMSIconUtils.setSettingRestorePurchaseIcon(style.getSettingRestoreIcon(data))
        }
    }

}
