/*
 * Deferred task that ends editing on a layer item only if the activity is at least RESUMED when it
 * runs; the item must be an EditableLayerItem, or the cast throws.
 */
package com.bramerel.app.main.make

import androidx.lifecycle.Lifecycle
import com.bramerel.app.ui.make.layer.EditableLayerItem
import com.bramerel.app.ui.make.layer.LayerItem

class ResumeCheckRunnable(private val item: LayerItem, private val activity: MakePictureActivity) : Runnable {
    override fun run() {
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            (item as EditableLayerItem).setEditing(false)
        }
    }
}
