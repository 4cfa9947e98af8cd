/*
 * Gson fills this class from a JSON object, one property per key, with "Icons" bound to the
 * lowercase icons property.
 */
package app.obrilix.android.network.models.defaultData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps that section's default
 * instance.
 */
data class AwsDirectories(
    val AppIcon: AppIcons? = AppIcons(),
    val SplashScreen: SplashScreen? = SplashScreen(),
    val Dashboard: Dashboard = Dashboard(),
    val LoginRegister: LoginRegister? = LoginRegister(),
    val Profile: Profile? = Profile(),
    val PushNotification: PushNotification? = PushNotification(),
    val Support: Support? = Support(),
    val CountriesFlagUrl: CountriesFlagUrl? = CountriesFlagUrl(),
    @SerializedName("Icons")
    val icons: Icons? = Icons(),
    val Consent: Consent? = Consent(),
    val SocialIcon: SocialIcon? = null,
    val IAPSettings: IAPSettingsIcon? = null
)
