/*
 * Describes one dashboard item by type, label, position, style and enable flag; value is null when
 * omitted.
 */
package app.obrilix.android.network.models.asyncDashboard

data class DashboardDataItem(
        val enable: Int,
        val item_type: String,
        val label: String,
        val position: String,
        val style: Style,
        val value: List<Value>? = null

)
