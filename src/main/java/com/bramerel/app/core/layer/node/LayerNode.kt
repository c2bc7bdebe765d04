package com.bramerel.app.core.layer.node

import com.bramerel.app.core.layer.ObjType
import java.io.Serializable

/** One layer of a material: its type, its file in the material's folder and its place (in pixels). */
class LayerNode(val type: ObjType, val name: String, val x: Float = 0f, val y: Float = 0f) : Serializable
