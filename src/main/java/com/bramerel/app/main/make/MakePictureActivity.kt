/*
 * Runs the picture editor: reads the material, portrait and DIY flag from the intent, sizes
 * MPLayerView to the screen width and connects the top bar, bottom bar and drag panel to it. Layer
 * changes go through LayerListener, which the view calls and the buttons here call directly;
 * refreshLayers then copies the view's list into the bottom bar. Lock state (needUnlock, the lock
 * view, unlockAction, the background path) lives here behind public getters and setters that other
 * code in the package, such as showLockPreview, reads. Saving exports the view's bitmap, writes it
 * on the IO dispatcher and shows the returned path in a popup.
 */
package com.bramerel.app.main.make

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.lifecycle.liveData
import app.chatroom.util.showToastRes
import cm.lib.utils.UtilsSize
import com.bramerel.app.R
import com.bramerel.app.bean.MaterialEntity
import com.bramerel.app.bean.PortraitInfo
import com.bramerel.app.core.layer.ObjType
import com.bramerel.app.core.layer.node.LayerNode
import com.bramerel.app.main.album.BaseAlbumActivity
import com.bramerel.app.main.make.view.MPBottomToolBar
import com.bramerel.app.main.make.view.MPLayerView
import com.bramerel.app.main.make.view.MPLockView
import com.bramerel.app.main.make.view.MPTopControlBar
import com.bramerel.app.ui.make.MaterialLayer
import com.bramerel.app.ui.make.drawable.CheckerboardDrawable
import com.bramerel.app.ui.make.layer.EditableLayerItem
import com.bramerel.app.ui.make.layer.LayerItem
import com.bramerel.app.util.BitmapUtils
import com.bramerel.app.view.CustomTouchLayout
import com.huantansheng.easyphotos.models.album.entity.Photo
import kotlinx.coroutines.Dispatchers
import java.io.File

/**
 * The picture maker, started with a material (extra "material"), optionally a portrait cut-out
 * ("portrait") and DIY mode ("diy"). The material's background goes in first (behind its lock when it
 * is locked), then its layers; photos from the album and portraits go on top; the picture is saved
 * as a PNG.
 */
class MakePictureActivity : BaseAlbumActivity(0) {
    /**
     * Intent extra keys a caller uses to start this screen; isDiy and init read them back.
     */
    companion object {
        const val EXTRA_MATERIAL = "material"
        const val EXTRA_PORTRAIT = "portrait"
        const val EXTRA_DIY = "diy"
        /**
         * Matched in onActivityResult so that only the picker's result adds a photo.
         */
        private const val REQUEST_PHOTO = 1001
        /**
         * Delay in milliseconds, 3000, before ResumeCheckRunnable runs for the layer just
         * selected.
         */
        private const val EDITING_MILLIS = 3000L
    }

    /**
     * The same object is given to layerView in init and called directly by the background and
     * delete buttons, so both paths reach one handler.
     */
    private val listener = LayerListener(this)
    /**
     * Lazy, so the lock view is only built when lockView() or clearLock() first touches it.
     */
    private val lock by lazy { MPLockView(this) }
    private var material: MaterialEntity? = null
    private var backgroundBitmap: Bitmap? = null
    private var backgroundPath: String? = null
    /**
     * True only when the intent's material has lock set; updateNeedUnlock changes it afterwards.
     */
    private var needUnlock = false
    private var unlockAction: (() -> Unit)? = null
    /**
     * These getters call findViewById on every access and keep no reference.
     */
    private val layerView: MPLayerView get() = findViewById(R.id.layerView)
    private val topBar: MPTopControlBar get() = findViewById(R.id.topControlBar)
    private val bottomBar: MPBottomToolBar get() = findViewById(R.id.bottomToolBar)
    private val touchLayout: CustomTouchLayout get() = findViewById(R.id.touchLayout)

    override fun getLayoutResId() = R.layout.activity_make_picture

    /**
     * The layer view starts square at the screen width; updateBackgroundBitmap later sets the
     * height from the background's proportions. The direct onHistoryChanged(false, false) call
     * puts undo and redo into their disabled state before any history exists.
     */
    override fun init() {
        material = intent.getSerializableExtra(EXTRA_MATERIAL) as? MaterialEntity
        needUnlock = material?.lock == true
        val w = UtilsSize.getScreenWidth(this)
        resizeLayerView(w, w)
        if (material == null) layerView.background = CheckerboardDrawable()
        layerView.listener = listener
        layerView.onItemTouched = { selectLayerItem(it) }
        touchLayout.onScrollListener = ScrollTranslateListener(touchLayout, this, bottomBar)
        topBar.setDIYState(isDiy())
        listener.onHistoryChanged(false, false)
        bottomBar.selectTab(0)
        findViewById<View>(R.id.textClose).setOnClickListener { showGiveupDialog() }
        // Undo and redo restore a snapshot in the view, and refreshLayers then rebuilds the bottom
        // bar's list to match it.
        findViewById<View>(R.id.textBack).setOnClickListener { layerView.undo(); refreshLayers() }
        findViewById<View>(R.id.textForward).setOnClickListener { layerView.redo(); refreshLayers() }
        findViewById<View>(R.id.textSave).setOnClickListener { save() }
        findViewById<View>(R.id.textTabBackground).setOnClickListener { bottomBar.selectTab(0) }
        findViewById<View>(R.id.textTabLayer).setOnClickListener { bottomBar.selectTab(1) }
        // Re-applies the material's own background, with no extra, as a choice from the background
        // tab.
        findViewById<View>(R.id.textMaterialBackground).setOnClickListener { listener.onBackgroundSelected(material, null) }
        findViewById<View>(R.id.textAddPhoto).setOnClickListener {
            // The album opens only when checkPermission reports that permission was granted.
            checkPermission(false) { granted -> if (granted) onPermissionGranted() }
        }
        findViewById<View>(R.id.textDelete).setOnClickListener {
            // Does nothing when no layer is bound; showLayers clears the bound item once that item
            // has left the layer list.
            bottomBar.boundItem?.let { listener.onLayerItemRemoved(it) }
        }
        material?.let { m ->
            // After the first layout, so the lock view gets flLock's size.
            findViewById<View>(R.id.flLock).doOnLayout { it.post(ActionRunnable {
                // The background is applied first, and the material's layers are then posted
                // behind it, so they run afterwards in queue order.
                listener.onBackgroundSelected(m, null)
                // groupBy keeps each type's layers in list order, and types are posted in ObjType
                // declaration order, each layer as its own post. ChildItemsMapper may return null
                // for a type, and that type is then skipped.
                val children = ChildItemsMapper(m.data?.layers.orEmpty().groupBy { it.type })
                for (type in ObjType.values()) {
                    children(type)?.forEach { layerView.post(LayerRunnable(it, this)) }
                }
            }) }
        }
        (intent.getSerializableExtra(EXTRA_PORTRAIT) as? PortraitInfo)?.let { addPortrait(it) }
    }

    /**
     * Reads the intent on each call and gives false when the extra is absent.
     */
    fun isDiy() = intent.getBooleanExtra(EXTRA_DIY, false)

    fun lockView(): MPLockView = lock

    /**
     * Hides the lock, drops any pending unlock action and puts back the state label that
     * showLockState replaced.
     */
    fun clearLock() {
        lock.visibility = View.GONE
        unlockAction = null
        topBar.setDIYState(isDiy())
    }

    fun onUnlockFinished() {
        // Only DIY mode turns saving on at this point.
        if (isDiy()) updateSaveEnabled(true)
    }

    /**
     * Null keeps the current size. The height follows the bitmap's proportions. For example, with
     * a 1000×1500 bitmap on a 1080-pixel screen, the height is 1080*1500/1000 = 1620. Multiplying
     * before dividing keeps the integer result exact.
     */
    fun updateBackgroundBitmap(bitmap: Bitmap?) {
        backgroundBitmap = bitmap
        if (bitmap != null) {
            val w = UtilsSize.getScreenWidth(this)
            resizeLayerView(w, w * bitmap.height / bitmap.width)
        }
    }

    fun refreshLayers() {
        layerView.invalidate()
        // The bottom bar gets a sorted copy, and the view's own list keeps the order that drawing
        // and the history use.
        bottomBar.showLayers(layerView.items.sortedWith(ZOrderComparator))
    }

    fun resizeLayerView(w: Int, h: Int) {
        // The params are assigned again, not only changed, because the setter is what requests a
        // new layout.
        layerView.layoutParams = layerView.layoutParams.apply {
            width = w
            height = h
        }
    }

    /** The selected layer is framed while it is edited; the frame goes a while later (if still resumed). */
    fun selectLayerItem(item: LayerItem) {
        // Clears every frame first, so at most one layer is framed at a time.
        layerView.items.forEach { (it as? EditableLayerItem)?.setEditing(false) }
        if (item is EditableLayerItem) {
            item.setEditing(true)
            // Each selection posts its own delayed check, and earlier checks still run when their
            // time comes.
            layerView.postDelayed(ResumeCheckRunnable(item, this), EDITING_MILLIS)
        }
        bottomBar.bindLayerItem(item)
        layerView.invalidate()
    }

    fun updateBackgroundPath(path: String) {
        backgroundPath = path
    }

    fun backgroundPath() = backgroundPath

    fun needUnlock() = needUnlock

    fun updateNeedUnlock(need: Boolean) {
        needUnlock = need
    }

    fun updateSaveEnabled(enabled: Boolean) {
        findViewById<View>(R.id.textSave).isEnabled = enabled
    }

    fun onBackgroundApplied() {
        bottomBar.selectTab(0)
    }

    fun setUnlockAction(action: () -> Unit) {
        unlockAction = action
    }

    /**
     * The rewarded video is an ad, which this program does not show: there is no ad, so the unlock
     * action does not run and the background stays locked.
     */
    fun onSeeVideo(extra: Any?) {
        showToastRes(R.string.make_no_video)
    }

    fun exitPage() {
        finish()
    }

    fun applyLayerNode(node: LayerNode, onApplied: (MaterialLayer?) -> Unit = MaterialLayerConsumer) {
        // A file that can't be decoded adds nothing, and onApplied gets null. The node's x and y
        // become the new layer's position.
        val bitmap = BitmapUtils.decode(material?.path + File.separator + node.name) ?: return onApplied(null)
        val item = EditableLayerItem(node.type, node.name, bitmap).apply {
            x = node.x
            y = node.y
        }
        listener.onLayerItemAdded(item)
        onApplied(MaterialLayer(node, item))
    }

    fun addPortrait(info: PortraitInfo, onAdded: (PortraitInfo?) -> Unit = PortraitInfoConsumer) {
        // A portrait that can't be decoded adds no layer and reports null. Otherwise
        // PortraitLayerInitializer receives the new layer, and onAdded then gets the info.
        val bitmap = BitmapUtils.decode(info.path) ?: return onAdded(null)
        PortraitLayerInitializer(info, this).invoke(EditableLayerItem(ObjType.OBJ_PORTRAIT, getString(R.string.make_portrait), bitmap))
        onAdded(info)
    }

    fun onPortraitLayerCreated(layer: LayerItem) {
        listener.onLayerItemAdded(layer)
    }

    /** How far the picture moves up when the bottom panel is dragged all the way up. */
    fun layerOffset() = (touchLayout.maxScroll - touchLayout.minScroll) / 2

    /** The album: the system's picture chooser. */
    override fun onPermissionGranted() {
        // The request code brings the chosen picture back to onActivityResult.
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PHOTO)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && uri != null) {
            // The name is the URI's last segment. A path is passed only for file URIs, so content
            // URIs are read through the content resolver in addPhotoLayer.
            addPhotoLayer(Photo(uri.lastPathSegment, uri, if (uri.scheme == "file") uri.path else null))
        }
    }

    /** The photo goes on top, at most half the picture wide. */
    fun addPhotoLayer(photo: Photo?, onAdded: (Photo?) -> Unit = PhotoConsumer) {
        photo ?: return onAdded(null)
        // The file path is tried first, then the URI's stream. If both fail, nothing is added and
        // onAdded gets null.
        val decoded = photo.path?.let(BitmapUtils::decode)
            ?: photo.uri?.let { uri -> contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) }
            ?: return onAdded(null)
        val max = UtilsSize.getScreenWidth(this) / 2
        // A wider photo is scaled to keep its proportions. For example, with a 1080-pixel screen
        // the limit is 540, so a 2000×1500 photo becomes 540×405. Photos 540 wide or less are kept
        // as they are.
        val bitmap = if (decoded.width <= max) decoded
        else Bitmap.createScaledBitmap(decoded, max, decoded.height * max / decoded.width, true)
        listener.onLayerItemAdded(EditableLayerItem(ObjType.OBJ_PHOTO, photo.name ?: getString(R.string.make_photo), bitmap))
        onAdded(photo)
    }

    private fun save() {
        // The bitmap is exported on the main thread. saveViewImage runs on IO, and the value it
        // emits reaches onSaved while this activity's lifecycle is active.
        val bitmap = layerView.exportBitmap()
        liveData(Dispatchers.IO) { saveViewImage(this, bitmap) }.observe(this) { onSaved(it) }
    }

    /** Shows where the picture was saved; a tap closes the note. */
    private fun onSaved(path: String) {
        val note = TextView(this).apply {
            text = getString(R.string.make_saved, path)
            setBackgroundResource(R.color.make_note)
            val pad = UtilsSize.dpToPx(this@MakePictureActivity, 12f)
            setPadding(pad, pad, pad, pad)
        }
        // Focusable, so the popup takes the touches meant for it. Tapping the note dismisses it.
        val popup = PopupWindow(note, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        note.setOnClickListener { DismissPopupAction(popup).invoke() }
        popup.showAtLocation(layerView, Gravity.CENTER, 0, 0)
    }

    private fun showGiveupDialog() {
        // The callbacks are set before show(). GiveupDialog's click listeners read these
        // properties when clicked, so the values set here are the ones that run.
        GiveupDialog(this).apply {
            onContinue = DismissDialogAction(this)
            onGiveup = GiveupDismissAction(this, this@MakePictureActivity)
            onSave = SaveClickAction(this, this@MakePictureActivity)
        }.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back opens the give-up dialog instead of finishing; exitPage is what closes the screen.
        showGiveupDialog()
    }
}
