/*
 * Exposes a fixed map from object type to layer nodes as a lookup function; a type with no entry
 * yields null.
 */
package com.bramerel.app.main.make

import com.bramerel.app.core.layer.ObjType
import com.bramerel.app.core.layer.node.LayerNode

class ChildItemsMapper(private val map: Map<ObjType, List<LayerNode>>) : (ObjType) -> List<LayerNode>? {
    override fun invoke(type: ObjType): List<LayerNode>? {
        return map[type]
    }
}
