package com.bramerel.app.main.make

import com.bramerel.app.core.layer.node.LayerNode

/**
 * Runnable that hands its captured layer node to the activity's applyLayerNode when run.
 */
class LayerRunnable(private val layer: LayerNode, private val activity: MakePictureActivity) : Runnable {
    override fun run() {
        activity.applyLayerNode(layer)
    }
}
