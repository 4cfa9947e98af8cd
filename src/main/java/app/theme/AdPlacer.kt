/*
 * Places monetization items on a page. showAds stores the page name and both containers in fields,
 * then keeps the active, non-app_open items that have a location for that page; it uses the
 * theme's data, or the ApiData data when that list is null or empty. showAdAt and placeAd then
 * work through the items one at a time, and each item's locations in turn. A callback starts the
 * next item, so showAds must run before the other two.
 */
package app.theme

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.defaultData.AppMonetizationDataItem
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.defaultData.Location

class AdPlacer(@JvmField val host: FragmentActivity) {
	lateinit var adTopView: LinearLayout
	lateinit var adBottomView: LinearLayout
	/**
	 * Set by showAds; placeAd compares it exactly against each location's module_name.
	 */
	lateinit var adsPage: String
	
	fun showAds(
		activity: FragmentActivity, defaultData: DefaultData, pageName: String,
		adTopView: LinearLayout, adBottomView: LinearLayout) {
		adsPage = pageName
		this.adTopView = adTopView
		this.adBottomView = adBottomView
		val fitBannerAdInFullScreenPage = defaultData.theme?.app_monetization?.app_monetization_settings?.fit_banner_ad_in_full_screen
		
		val itemsToShow = ArrayList<AppMonetizationDataItem>()
		var appMonetizationData = defaultData.theme?.app_monetization?.app_monetization_data
		if (appMonetizationData.isNullOrEmpty()) {
			appMonetizationData = ApiData.getInstance().getAdvertisementsData(host.baseContext)
		}
		if (appMonetizationData != null) {
			for (i in appMonetizationData) {
				if (i.ad_status == "active") {
					if (i.type == "app_open") {
						continue
					}
					val location = i.location
					
					// The break adds an item once even when several of its locations match,
					// because placeAd later visits every matching location itself.
					for (j in location) {
						if (j.module_name.equals(pageName, ignoreCase = true)) {
							itemsToShow.add(i)
							break
						}
					}
					
				}
			}
			
		}
		if (itemsToShow.isNotEmpty()) {
			showAdAt(activity, itemsToShow, 0)
		}
	}
	
	fun showAdAt(
		activity: FragmentActivity, itemsToShow: ArrayList<AppMonetizationDataItem>,
		currentIndex: Int) {
		if (currentIndex == itemsToShow.size) {
			return
		}
		val item = itemsToShow[currentIndex]
		// The next item starts only from the callback that placeAd runs after this item's last
		// location, which keeps the items in list order.
		placeAd(activity, item, item.location, 0) {
			showAdAt(activity, itemsToShow, currentIndex + 1)
		}
	}
	
	
	fun placeAd(
		activity: FragmentActivity,
		item: AppMonetizationDataItem,
		location: List<Location>,
		i: Int, param: () -> Unit) {
		// Past the last location the callback fires exactly once, handing control back to
		// showAdAt.
		if (i == location.size) {
			param()
			return
		}
		if (location[i].module_name != adsPage) {
			placeAd(activity, item, location, i + 1, param)
			return
		}
		// An unrecognized type calls the callback at once and skips its remaining locations, so
		// the chain still advances.
		when (item.type) {
			"banner" -> {
				val adPosition = location[i].ad_position
				val adUnitId = item.android_ad_unit_id
				// both ad containers have to be set before a banner is placed
				val topView = adTopView
				val bottomView = adBottomView
				placeAd(activity, item, location, i + 1, param)
			}
			"interstitial" -> {
				val adUnitId = item.android_ad_unit_id
				placeAd(activity, item, location, i + 1, param)
			}
			"custom" -> {
				val linearLayout = LinearLayout(host.baseContext)
				
				val screenWidthPx = activity.resources.displayMetrics.widthPixels
				// Keeps the item's aspect ratio at full screen width: with a 1080 px screen, width
				// 300 and height 250, this gives 1080 * 250 / 300 = 900 px, and integer division
				// drops any fraction.
				val newHeightPx =
					screenWidthPx * item.custom_ad_height.toInt() / item.custom_ad_width.toInt()
				val layoutParams = LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, newHeightPx
				)
				linearLayout.layoutParams = layoutParams
				// The slot shows the item's own script.
				linearLayout.addView(WebView(host.baseContext).apply { loadDataWithBaseURL(null, item.android_ad_custom_script, "text/html", "UTF-8", null) })
				// Any position other than top goes to the bottom container, which is made visible
				// before the slot is added.
				if (location[i].ad_position == "top") {
					adTopView.visibility = View.VISIBLE
					adTopView.addView(linearLayout)
				} else {
					adBottomView.visibility = View.VISIBLE
					adBottomView.addView(linearLayout)
				}
				placeAd(activity, item, location, i + 1, param)
			}
			else -> param()
		}
	}
}
