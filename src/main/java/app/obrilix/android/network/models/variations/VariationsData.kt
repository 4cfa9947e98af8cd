/*
 * Gives a named list type that holds Value items and inherits every ArrayList operation.
 */
package app.obrilix.android.network.models.variations

import app.obrilix.android.network.models.asyncDashboard.Value

class VariationsData : ArrayList<Value>()
