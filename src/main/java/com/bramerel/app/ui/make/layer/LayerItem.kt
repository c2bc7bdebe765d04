package com.bramerel.app.ui.make.layer

import android.graphics.Bitmap
import com.bramerel.app.bean.PortraitInfo
import com.bramerel.app.core.layer.ObjType

/** One layer of the picture: a bitmap of a type, drawn at x, y; zOrder is its place from the bottom. */
open class LayerItem(private val type: ObjType, private val name: String, private val bitmap: Bitmap?) {
    var x = 0f
    var y = 0f
    var z = 0
    var portraitInfo: PortraitInfo? = null
        private set

    fun objType() = type

    fun layerName() = name

    fun bitmap() = bitmap

    fun zOrder() = z

    fun bindPortraitInfo(info: PortraitInfo) {
        portraitInfo = info
    }

    fun contains(px: Float, py: Float): Boolean {
        val bm = bitmap ?: return false
        return px >= x && py >= y && px < x + bm.width && py < y + bm.height
    }
}
