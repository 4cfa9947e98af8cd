/*
 * Gathers twelve settings sections into one data class; each is nullable but defaults to a new
 * instance, so any section left out of the constructor call is non-null.
 */
package app.obrilix.android.network.models.defaultData

/**
 * Equality, hashCode and copy cover all twelve sections, and an explicitly passed null still
 * replaces the default, so readers must null-check.
 */
data class AppSettings(

    val general_settings: GeneralSettings? = GeneralSettings(),
    val app_social_links: AppsSocialLinks? = AppsSocialLinks(),
    val web_view_settings: WebViewSettingsMain? = WebViewSettingsMain(),
    val product_settings: ProductSettings? = ProductSettings(),
    val cms_settings: CMSSettings? = CMSSettings(),
    val post_settings: PostSettings? = PostSettings(),
    val checkout_settings: CheckoutSettings? = CheckoutSettings(),
    val app_business_details: AppBusinessDetails? = AppBusinessDetails(),
    val customer_information: CustomerInformation? = CustomerInformation(),
    val android_permissions: AndroidPermission? = AndroidPermission(),
    val menu: Menu? = Menu(),
    val app_bottom_menu: AppBottomMenu? = AppBottomMenu()

)
