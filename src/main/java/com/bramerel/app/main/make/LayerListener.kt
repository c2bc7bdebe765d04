/*
 * Forwards layer-editor events to the make-picture activity, keeping its layer view, toolbars and
 * lock UI in step. Added and removed items are mirrored into the layer view, and then the layer
 * list is refreshed. Selecting a background either loads it at once or defers the load as the
 * activity's unlock action while a blurred lock preview is shown. History changes only toggle the
 * top bar's back and forward buttons.
 */
package com.bramerel.app.main.make

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import cm.lib.utils.UtilsLog
import cm.lib.utils.UtilsSize
import com.bramerel.app.R
import com.bramerel.app.bean.MaterialEntity
import cm.belrito.core.MyFactory
import com.bramerel.app.core.config.UnlockConfig
import com.bramerel.app.core.layer.ObjType
import com.bramerel.app.main.make.view.MPBottomToolBar
import com.bramerel.app.main.make.view.MPLayerView
import com.bramerel.app.main.make.view.MPTopControlBar
import com.bramerel.app.stat.UnlockTracker
import com.bramerel.app.ui.make.drawable.CheckerboardDrawable
import com.bramerel.app.ui.make.layer.LayerItem
import com.bramerel.app.ui.make.layer.OnLayerChangeListener
import java.io.File
import kotlinx.coroutines.launch

class LayerListener(val activity: MakePictureActivity) : OnLayerChangeListener {
    /**
     * Removing a background also resets the canvas to a square of screen width and falls back to a
     * checkerboard drawable if the view has none, before the bottom bar returns to its first tab.
     */
    override fun onLayerItemRemoved(mpLayerItem: LayerItem) {
        activity.findViewById<MPLayerView>(R.id.layerView).removeLayerItem(mpLayerItem)
        if (mpLayerItem.objType() == ObjType.OBJ_BACKGROUND) {
            val w = UtilsSize.getScreenWidth(activity)
            activity.resizeLayerView(w, w)
            if (activity.findViewById<MPLayerView>(R.id.layerView).background == null) {
                activity.findViewById<MPLayerView>(R.id.layerView).background = CheckerboardDrawable()
            }
        }
        activity.refreshLayers()
        activity.findViewById<MPBottomToolBar>(R.id.bottomToolBar).selectTab(0)
    }

    override fun onLayerItemAdded(mpLayerItem: LayerItem) {
        UtilsLog.logD("MakePictureActivity", "onLayerItemAdded:${mpLayerItem.layerName()}")
        if (mpLayerItem.objType() == ObjType.OBJ_BACKGROUND) {
            // A background is inserted at index 0 so it sits below every other layer; other items
            // are appended.
            activity.findViewById<MPLayerView>(R.id.layerView).insertLayerItem(mpLayerItem, 0)
            activity.updateBackgroundBitmap(mpLayerItem.bitmap())
        } else {
            activity.findViewById<MPLayerView>(R.id.layerView).addLayerItem(mpLayerItem)
        }
        activity.refreshLayers()
        activity.findViewById<MPBottomToolBar>(R.id.bottomToolBar).bindLayerItem(mpLayerItem)
        activity.selectLayerItem(mpLayerItem)
    }

    override fun onBackgroundSelected(entity: MaterialEntity?, extra: Any?) {
        // A null entity or missing data leaves nothing to apply, so the call returns silently.
        entity ?: return
        val data = entity.data ?: return

        val backgroundEntity = data.background
        // The background file lives inside the material's folder, e.g. path "m1" and name "bg.png"
        // give "m1/bg.png" on Android.
        val path = entity.path + File.separator + backgroundEntity.name

        // Stored before any unlock handling because showLockPreview reads it to build the blurred
        // preview.
        activity.updateBackgroundPath(path)
        // Built once, then either run directly or wrapped in AfterLoadAction to run after
        // unlocking.
        val loadLayerItem: () -> Unit = BackgroundLoadAction(entity, path, this, extra)

        if (activity.needUnlock()) {
            // Unlock mode 2 loads the background straight away, with no lock view.
            if (MyFactory.getInstance().createInstance(UnlockConfig::class.java).unlockMode() == 2) {
                loadLayerItem.invoke()
            } else {
                // Show the lock view over the layers until the background is unlocked
                if (activity.lockView().parent == null) {
                    // Configured and attached only once, then kept hidden until showLockPreview
                    // sets the preview and shows it.
                    activity.lockView().setOnSeeVideoListener(SeeVideoAction(activity, extra))
                    activity.lockView().visibility = View.GONE
                    val flLock = activity.findViewById<FrameLayout>(R.id.flLock)
                    flLock.addView(activity.lockView(), FrameLayout.LayoutParams(flLock.measuredWidth, flLock.measuredHeight))
                }
                activity.setUnlockAction(AfterLoadAction(activity, loadLayerItem))
                // Decoding and blurring of the preview run inside the activity's lifecycle scope,
                // so they stop with the activity.
                activity.lifecycleScope.launch {
                    showLockPreview(activity)
                }
                if (!activity.isDiy()) {
                    activity.findViewById<MPTopControlBar>(R.id.topControlBar).showLockState()
                }
                UnlockTracker.onLockShown()
            }
            // Reset on both branches, so a later selection takes the direct-load path unless
            // needUnlock becomes true again.
            activity.updateNeedUnlock(false)
            // In DIY mode saving is turned off here and turned on only on the unlocked path below.
            if (activity.isDiy()) {
                activity.updateSaveEnabled(false)
            }
        } else {
            // clearLock runs before the load, so the direct path starts from an unlocked state.
            activity.clearLock()
            if (activity.isDiy()) {
                activity.updateSaveEnabled(true)
            }
            loadLayerItem.invoke()
            activity.onBackgroundApplied()
        }
    }

    override fun onHistoryChanged(backEnable: Boolean, forwardEnable: Boolean) {
        activity.findViewById<MPTopControlBar>(R.id.topControlBar).setBackEnable(backEnable)
        activity.findViewById<MPTopControlBar>(R.id.topControlBar).setForwardEnable(forwardEnable)
    }
}
