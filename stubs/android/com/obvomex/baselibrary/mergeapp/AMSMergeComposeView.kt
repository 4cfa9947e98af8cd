// Stand-in for the vendor UI library (com.obvomex.baselibrary): the store picker of a merged (multi-
// site) app: a title, the stores (name, country) and, when the map is on, the stores' map points. A tap
// reports the store. The companion's location handler is what the map's fused-location task calls.
package com.obvomex.baselibrary.mergeapp

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.maps.android.compose.CameraPositionState
import com.obvomex.baselibrary.model.AMSMergeAppModel
import com.obvomex.baselibrary.standin.RowList
import com.obvomex.baselibrary.standin.StandInColumn
import kotlin.jvm.internal.Ref

class AMSMergeComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSMergeAppListener? = null

    fun setMergeAppListener(l: AMSMergeAppListener) { listener = l }

    fun createMergeApp(apps: List<AMSMergeAppModel>, v: AMSMergeAppValue) {
        removeAllViews()
        if (v.titleEnabled) text(v.title)
        if (v.isMapEnabled()) v.getLocationPoints().orEmpty().forEach { text("📍 ${it.appName} (${it.lat}, ${it.lng})") }
        val list = RowList<AMSMergeAppModel>(context, {
            (if (it.isSelected) "✓ " else "") + listOfNotNull(it.appName, it.countryName).joinToString(" · ")
        }) { app, _ -> listener?.onItemClick(app) }
        list.show(apps)
        addView(list)
    }

    companion object {
        /** The device location arrived: remember it, publish it and move the map camera there. */
        @JvmStatic
        fun handleFusedLocationTaskCompletion(
            ref: Ref.ObjectRef<Any?>, camera: CameraPositionState,
            s1: MutableState<Any?>, s2: MutableState<Any?>, s3: MutableState<Any?>, task: Task<Any?>
        ) {
            val location = (if (task.isSuccessful) task.result else null) as? Location ?: return
            val here = LatLng(location.latitude, location.longitude)
            ref.element = location
            s1.value = here
            camera.position = CameraPosition.fromLatLngZoom(here, 12f)
        }
    }
}
