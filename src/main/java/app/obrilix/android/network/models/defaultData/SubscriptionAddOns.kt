/*
 * Groups a subscription's add-on feature settings, one nullable property each.
 */
package app.obrilix.android.network.models.defaultData

/**
 * The five feature flags default to fresh instances, but customer_support_modules, iap and
 * iap_type_preference default to null and need null checks.
 */
data class SubscriptionAddOns(
    val consent_form_feature: ConsentFormFeature? = ConsentFormFeature(),
    val language_support_feature: LanguageSupportFeature? = LanguageSupportFeature(),
    val prevent_screenshot_feature: PreventScreenshotFeature? = PreventScreenshotFeature(),
    val white_label_feature: WhiteLabelFeature? = WhiteLabelFeature(),
    val multisite_support_feature: MultiSiteSupportFeature? = MultiSiteSupportFeature(),
    val customer_support_modules: CustomerSupportModules? = null,
    val iap: IAP? = null,
    /** How paid products are sold: Constants.IAP (store purchase) or Constants.PAYWALL. */
    val iap_type_preference: String? = null
)
