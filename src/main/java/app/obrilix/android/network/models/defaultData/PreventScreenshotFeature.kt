/*
 * Pairs nullable data and status, which default to a new DataPreventScreenShotFeature and 0.
 */
package app.obrilix.android.network.models.defaultData

data class PreventScreenshotFeature(
    val data: DataPreventScreenShotFeature? = DataPreventScreenShotFeature(),
    val status: Int? = 0
)
