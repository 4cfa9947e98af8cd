/*
 * Gives a named type to a mutable list of DashboardDataItem, with all ArrayList behaviour
 * inherited unchanged.
 */
package app.obrilix.android.network.models.asyncDashboard

class DashboardData:ArrayList<DashboardDataItem>()
