package ui

import android.app.Activity
import android.widget.LinearLayout

/**
 * The legacy per-screen banner (ad_unit_id at ad_position "top" or "bottom"). This build carries
 * no ad SDK: as in the banner branch of AdPlacer and the list ads of BookmarkFragment, a banner
 * places nothing in the containers.
 */
object AdmobBannerAd {
    fun showBannerAd(activity: Activity, adUnitId: String?, adPosition: String?, topView: LinearLayout, bottomView: LinearLayout) {
    }
}
