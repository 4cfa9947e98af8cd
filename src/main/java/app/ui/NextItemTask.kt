/*
 * Acts as a no-argument callback that advances a chain of ad items by one step. The constructor
 * used fixes kind, owner and payload: 0 goes back to a StartupFragment with its DefaultData, and 1
 * goes to an AdPlacer with an activity. index is the position of the item just handled, so every
 * step works on index + 1 of the same list.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import app.obrilix.android.network.models.defaultData.AppMonetizationDataItem
import app.obrilix.android.network.models.defaultData.DefaultData
import app.theme.AdPlacer

@Suppress("UNCHECKED_CAST")
class NextItemTask : () -> Unit {
    /**
     * Set only by the constructors; invoke casts owner and payload by it, and any kind other than
     * 0 takes the AdPlacer path.
     */
    val kind: Int
    val payload: Any?
    val items: ArrayList<*>
    val index: Int
    val owner: Any?

    // Continues the ad chain of a StartupFragment
    constructor(
        fragment: StartupFragment,
        currentIndex: Int,
        ads: ArrayList<*>,
        defaultData: DefaultData
    ) {
        kind = 0
        owner = fragment
        index = currentIndex
        items = ads
        payload = defaultData
    }

    // Shows the next ad through an AdPlacer
    constructor(
        adPlacer: AdPlacer,
        activity: FragmentActivity,
        ads: ArrayList<*>,
        currentIndex: Int
    ) {
        kind = 1
        owner = adPlacer
        payload = activity
        items = ads
        index = currentIndex
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = owner as StartupFragment
                // Throws when the fragment is no longer attached
                fragment.requireActivity()
                val defaultData = payload as DefaultData

                // When the item just handled is the last one, routing takes over. With 3 items,
                // index 2 routes and index 1 shows item 2.
                if (index == items.size - 1) {
                    fragment.routeMultisite(defaultData)
                } else {
                    fragment.showAdUnit(index + 1, items as ArrayList<AppMonetizationDataItem>, defaultData)
                }
            }
            else -> {
                val adPlacer = owner as AdPlacer
                val activity = payload as FragmentActivity

                adPlacer.showAdAt(activity, items as ArrayList<AppMonetizationDataItem>, index + 1)
            }
        }
    }
}
