package com.bramerel.app.ui.make.layer

import com.bramerel.app.bean.MaterialEntity

/** What the picture maker does when layers come and go, a background is chosen or the history moves. */
interface OnLayerChangeListener {
    fun onLayerItemRemoved(mpLayerItem: LayerItem)

    fun onLayerItemAdded(mpLayerItem: LayerItem)

    fun onBackgroundSelected(entity: MaterialEntity?, extra: Any?)

    fun onHistoryChanged(backEnable: Boolean, forwardEnable: Boolean)
}
