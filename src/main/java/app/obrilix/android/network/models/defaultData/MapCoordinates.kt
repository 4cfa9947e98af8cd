/*
 * Holds mutable latitude and longitude values, both defaulting to 0.0, so MapCoordinates() starts
 * at 0.0, 0.0.
 */
package app.obrilix.android.network.models.defaultData

data class MapCoordinates(
    var latitude: Double = 0.0, var longitude: Double = 0.0
)
