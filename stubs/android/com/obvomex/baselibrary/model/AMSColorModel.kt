// Stand-in for the vendor UI library (com.obvomex.baselibrary): a solid, linear or radial colour built with its Builder.
package com.obvomex.baselibrary.model

import com.obvomex.baselibrary.utils.AMSViewUtils

class AMSColorModel(
    val colorAngle: Float,
    val colorType: AMSViewUtils.ColorType,
    @JvmField val colorList: List<AMSColorItem>?
) {
    fun getColorList(): List<AMSColorItem>? = colorList

    /** Called as `AMSColorModel.Builder.setColorAngle(..)...build()`: each chain starts a fresh [Chain]. */
    companion object Builder {
        fun setColorAngle(angle: Float) = Chain().setColorAngle(angle)
    }

    class Chain {
        private var angle = 0f
        private var type = AMSViewUtils.ColorType.NORMAL
        private var list: List<AMSColorItem>? = null
        fun setColorAngle(angle: Float) = apply { this.angle = angle }
        fun setColorType(type: AMSViewUtils.ColorType) = apply { this.type = type }
        fun setColorList(list: ArrayList<AMSColorItem>) = apply { this.list = list }
        fun build() = AMSColorModel(angle, type, list)
    }
}
