package com.bramerel.app.ui.make.layer

import android.graphics.Bitmap
import com.bramerel.app.core.layer.ObjType

/** A layer the user moves: while it is being edited it is framed. */
class EditableLayerItem(type: ObjType, name: String, bitmap: Bitmap?) : LayerItem(type, name, bitmap) {
    var editing = false
        private set

    fun setEditing(editing: Boolean) {
        this.editing = editing
    }
}
