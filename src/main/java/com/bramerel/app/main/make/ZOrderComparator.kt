package com.bramerel.app.main.make

import com.bramerel.app.ui.make.layer.LayerItem

/**
 * Orders layer items by descending zOrder, so the topmost items sort first.
 */
object ZOrderComparator : Comparator<LayerItem> {
    override fun compare(item1: LayerItem, item2: LayerItem): Int {
        return item2.zOrder() - item1.zOrder()
    }
}
