/*
 * For a position index in the items list, decides whether SplashFragment shows the next entry
 * through showAppOpenAdAt or moves to navigateToHome. The two public constructors differ only in
 * argument order. Fragment-first builds kind 0, which calls requireActivity and then runs a kind 1
 * loader at once with the same values.
 */
package app.ui

import app.obrilix.android.network.models.defaultData.DefaultData
import java.util.ArrayList
import app.obrilix.android.network.models.defaultData.AppMonetizationDataItem

class RecursiveStoreLoader private constructor(val kind: Int, val index: Int, val items: ArrayList<AppMonetizationDataItem>, val fragment: SplashFragment, val data: DefaultData?) : Function0<Unit> {
    constructor(index: Int, items: ArrayList<AppMonetizationDataItem>, fragment: SplashFragment, data: DefaultData?) : this(1, index, items, fragment, data)

    constructor(fragment: SplashFragment, index: Int, items: ArrayList<AppMonetizationDataItem>, data: DefaultData?) : this(0, index, items, fragment, data)

    public final override fun invoke(): Unit {
        when (kind) {
            0 -> {
                // requireActivity() fails fast if the fragment is no longer attached
                fragment.requireActivity()
                RecursiveStoreLoader(index, items, fragment, data).invoke()
            }
            else -> {
                // With three items, index 0 or 1 goes to showAppOpenAdAt with the next index, and
                // index 2 goes home.
                if (this.index == this.items.size - 1) {
                    this.fragment.navigateToHome(this.data)
                } else {
                    this.fragment.showAppOpenAdAt(this.index + 1, this.items, this.data)
                }
            }
        }
    }
}
