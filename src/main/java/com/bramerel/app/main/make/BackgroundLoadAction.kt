/*
 * Decodes the background image at the given path and installs it in the activity and the layer
 * view, together with the material path and foreground from the entity.
 */
package com.bramerel.app.main.make

import com.bramerel.app.R
import com.bramerel.app.bean.MaterialEntity
import com.bramerel.app.main.make.view.MPLayerView
import com.bramerel.app.util.BitmapUtils

class BackgroundLoadAction(
    private val entity: MaterialEntity,
    private val path: String,
    private val listener: LayerListener,
    private val extra: Any?
) : () -> Unit {
    override fun invoke() {
        loadBackground()
    }

    private fun loadBackground() {
        val bm = BitmapUtils.decode(path)
        listener.activity.updateBackgroundBitmap(bm)
        listener.activity.findViewById<MPLayerView>(R.id.layerView).setMaterialPath(entity.path)
        listener.activity.findViewById<MPLayerView>(R.id.layerView).setBackgroundBitmap(bm)
        listener.activity.findViewById<MPLayerView>(R.id.layerView).setForeground(entity.data.foreground)
        // Posted so refreshLayers runs on a later pass of the UI loop, after the layer view has
        // taken the setter calls above.
        listener.activity.findViewById<MPLayerView>(R.id.layerView).post {
            listener.activity.refreshLayers()
        }
    }
}
