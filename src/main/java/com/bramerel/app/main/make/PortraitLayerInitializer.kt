/*
 * Callback for a newly created layer item: it binds the captured portrait info to the layer first,
 * then reports the layer to the activity.
 */
package com.bramerel.app.main.make

import com.bramerel.app.bean.PortraitInfo
import com.bramerel.app.ui.make.layer.LayerItem

class PortraitLayerInitializer(
    private val info: PortraitInfo,
    private val activity: MakePictureActivity
) : (LayerItem) -> Unit {
    override fun invoke(layer: LayerItem) {
        initLayer(layer)
    }

    private fun initLayer(layer: LayerItem) {
        layer.bindPortraitInfo(info)
        activity.onPortraitLayerCreated(layer)
    }
}
