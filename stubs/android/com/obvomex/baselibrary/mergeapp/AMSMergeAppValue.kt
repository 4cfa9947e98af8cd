// Stand-in for the vendor UI library (com.obvomex.baselibrary): settings of the store picker (title, map, distance, layout, map points).
package com.obvomex.baselibrary.mergeapp

class AMSMergeAppValue {
    @JvmField var title = ""
    @JvmField var titleEnabled = false
    private var mapEnabled = false
    @JvmField var showDistance = false
    @JvmField var mapLayout = 0
    private val locationPoints = ArrayList<MapCoordinates>()

    fun setTitle(v: String) { title = v }
    fun setTitleEnabled(v: Boolean) { titleEnabled = v }
    fun setMapEnabled(v: Boolean) { mapEnabled = v }
    fun isMapEnabled() = mapEnabled
    fun setShowDistance(v: Boolean) { showDistance = v }
    fun setMapLayout(v: Int) { mapLayout = v }
    fun getLocationPoints(): ArrayList<MapCoordinates>? = locationPoints

    data class MapCoordinates(
        val isParent: Int, val lat: Double, val lng: Double, val appName: String, val countryName: String,
        val appId: String, val imageUrl: String, val selectedMarkerColor: String, val unSelectedMarkerColor: String,
        val isLocationMarkerBlack: Int
    )
}
