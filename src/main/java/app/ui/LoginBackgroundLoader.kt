/*
 * Builds the login background image URL from DefaultData fields and loads it as a bitmap only
 * while the splash fragment is attached.
 */
package app.ui

import app.obrilix.android.network.models.defaultData.DefaultData
import app.theme.ShopUtils

private suspend fun LoginBackgroundLoader(defaultData: DefaultData, fragment: SplashFragment) {
    // The theme's login user id is used unless it is null or 0, when defaultData.user_id fills
    // that path segment instead.
    val user_id = if (defaultData.theme?.loginSignupScreen?.user_id != null) {
        if (defaultData.theme?.loginSignupScreen?.user_id == 0)
            defaultData.user_id
        else
            defaultData.theme?.loginSignupScreen?.user_id
    } else {
        defaultData.user_id
    }
    val imageUrl = "${defaultData.aws_url}/$user_id/${defaultData.app_id}/${defaultData.aws_directory?.LoginRegister?.LoginBackground?.Background}${defaultData.theme?.loginSignupScreen?.login_screen_bg_image}"
    
    if (fragment.isAdded && fragment.context != null) {
        ShopUtils.loadBitmap(fragment.requireContext(), imageUrl)
    }
}
