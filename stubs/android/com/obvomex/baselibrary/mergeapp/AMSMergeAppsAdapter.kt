// Stand-in for the vendor UI library (com.obvomex.baselibrary): store rows with a check box; a tap or a
// check (routed through the app's dispatchers) reports the store and keeps one store checked.
package com.obvomex.baselibrary.mergeapp

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.obvomex.baselibrary.model.AMSMergeAppModel

class AMSMergeAppsAdapter(
    private val apps: List<AMSMergeAppModel>,
    private val listener: AMSMergeAppListener?
) : RecyclerView.Adapter<AMSMergeAppsAdapter.CustomViewHolder>() {

    inner class CustomViewHolder(val box: CheckBox) : RecyclerView.ViewHolder(box) {
        val adapter get() = this@AMSMergeAppsAdapter
    }

    override fun getItemCount() = apps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CustomViewHolder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val app = apps[position]
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = listOfNotNull(app.appName, app.countryName).joinToString(" · ")
        holder.box.isChecked = app.isSelected
        holder.box.setOnCheckedChangeListener { b, checked -> onMergeAppCheckedChanged(this, app, b, checked) }
        holder.itemView.setOnClickListener { onMergeAppItemClick(holder, it) }
    }

    companion object {
        @JvmStatic
        fun onMergeAppItemClick(h: CustomViewHolder, v: View) {
            h.adapter.apps.getOrNull(h.bindingAdapterPosition)?.let { h.adapter.listener?.onItemClick(it) }
        }

        @JvmStatic
        fun onMergeAppCheckedChanged(a: AMSMergeAppsAdapter, m: AMSMergeAppModel, b: CompoundButton, checked: Boolean) {
            if (!checked) return
            a.apps.forEach { it.isSelected = it === m }
            a.notifyDataSetChanged()
            a.listener?.onItemClick(m)
        }
    }
}
