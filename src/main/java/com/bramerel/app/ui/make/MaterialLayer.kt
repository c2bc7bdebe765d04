package com.bramerel.app.ui.make

import com.bramerel.app.core.layer.node.LayerNode
import com.bramerel.app.ui.make.layer.LayerItem

/** A layer of the material once it is on the picture: its node and the layer made from it. */
class MaterialLayer(val node: LayerNode, val item: LayerItem)
