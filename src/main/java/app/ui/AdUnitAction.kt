package app.ui

import app.obrilix.android.network.models.defaultData.AppMonetizationDataItem
import app.obrilix.android.network.models.defaultData.DefaultData

/**
 * Shows the start-up ad unit at adIndex, then goes on as when it is closed: the next unit, or the
 * start route after the last one. The app carries no ad SDK, so no unit is loaded and the chain
 * goes on at once.
 */
class AdUnitAction(
    private val fragment: StartupFragment,
    private val adIndex: Int,
    private val adUnits: ArrayList<AppMonetizationDataItem>,
    private val data: DefaultData?
) : () -> Unit {
    override fun invoke() {
        val defaultData = data ?: return
        NextItemTask(fragment, adIndex, adUnits, defaultData).invoke()
    }
}
