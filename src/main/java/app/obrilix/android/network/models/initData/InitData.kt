/*
 * Holds one optional string, init_updated_at, which is null when it is omitted.
 */
package app.obrilix.android.network.models.initData

data class InitData(
    val init_updated_at : String? = null
    )
