/*
 * Holds a list of ad placement entries as a plain ArrayList. Each override below only calls the
 * matching ArrayList method, so the list behaves exactly like an ordinary ArrayList.
 */
package app.obrilix.android.network.models.defaultData

import java.util.ArrayList

class AppMonetizationData : ArrayList<AppMonetizationDataItem>(){
    override val size: Int
        get() = super.size

    /**
     * Matching here, and in indexOf, lastIndexOf and remove, uses the data class equals of
     * AppMonetizationDataItem, so two entries whose fields are all equal count as the same
     * element.
     */
    override fun contains(element: AppMonetizationDataItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: AppMonetizationDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AppMonetizationDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AppMonetizationDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AppMonetizationDataItem {
        return super.removeAt(index)
    }
}
