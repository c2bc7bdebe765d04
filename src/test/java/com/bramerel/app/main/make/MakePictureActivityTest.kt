/*
 * Exercises the picture editor activity against a material written to a temporary folder: a
 * 200x100 red background and one 20x20 sticker layer. Each test opens the activity through open,
 * optionally with a locked material or in diy mode, then drives clicks and touches and compares
 * the layer view's item types through layers. Remote config comes from the config manager the
 * factory hands out and is cleared after every test, so a value one test sets does not reach the
 * next. Work that finishes later, such as saving or the lock preview, is awaited with
 * ServerSupport.waitFor rather than checked at once.
 */
package com.bramerel.app.main.make

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ranking.ServerSupport
import cm.logic.CMLogicFactory
import cm.logic.core.config.`in`.IConfigMgr
import com.bramerel.app.R
import com.bramerel.app.bean.MaterialEntity
import com.bramerel.app.core.layer.ObjType
import com.bramerel.app.core.layer.node.LayerNode
import com.bramerel.app.main.make.view.MPLayerView
import com.bramerel.app.ui.make.drawable.CheckerboardDrawable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MakePictureActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()
    private val config get() = CMLogicFactory.getInstance().createInstance(IConfigMgr::class.java)

    /**
     * Clears the remote config a test may have set (unlock_mode in one test below), so later tests
     * run without it.
     */
    @After
    fun noRemoteConfig() = config.setConfig(null)

    /**
     * Writes a solid red PNG of the given size under name in the temporary folder and returns the
     * file; a repeated name overwrites the earlier file.
     */
    private fun png(name: String, w: Int, h: Int): File {
        val file = folder.root.resolve(name)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** A material of a 200x100 background and one sticker layer. */
    private fun material(lock: Boolean) = MaterialEntity().apply {
        // The file names match the names that the background item and the sticker layer use below,
        // and path is the folder holding them.
        png("bg.png", 200, 100)
        png("sticker.png", 20, 20)
        path = folder.root.path
        this.lock = lock
        data = MaterialEntity.Data().apply {
            background = MaterialEntity.Item().apply { name = "bg.png" }
            // One sticker at 10,10; together with the background this gives the two layers that
            // every test expects on an unlocked open.
            layers = listOf(LayerNode(ObjType.OBJ_STICKER, "sticker.png", 10f, 10f))
        }
    }

    private fun open(material: MaterialEntity?, diy: Boolean = false): MakePictureActivity {
        val intent = Intent(app, MakePictureActivity::class.java).putExtra("material", material).putExtra("diy", diy)
        return Robolectric.buildActivity(MakePictureActivity::class.java, intent).setup().get().also {
            ServerSupport.pass(100)
        }
    }

    /**
     * Lists the object type of each item in the layer view, in the view's own order, which is what
     * the assertions compare whole lists against.
     */
    private fun MakePictureActivity.layers() = findViewById<MPLayerView>(R.id.layerView).items.map { it.objType() }

    private fun MakePictureActivity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun materialOpensWithItsLayersAndPhotoLayerIsAddedAndRemoved() {
        // Storage permissions are granted up front, so the add-photo click goes straight to the
        // picker; the last test shows the request that happens without them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = open(material(false))
        val layerView = activity.findViewById<MPLayerView>(R.id.layerView)
        assertEquals(listOf(ObjType.OBJ_BACKGROUND, ObjType.OBJ_STICKER), activity.layers())
        // The 200x100 background makes the layer view twice as wide as it is tall.
        assertEquals(layerView.layoutParams.width / 2, layerView.layoutParams.height)

        activity.click(R.id.textAddPhoto)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers the pick request with a 30x30 PNG's file URI; the photo layer goes on top and
        // its file name becomes the layer name shown.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png("photo.png", 30, 30))))
        assertEquals(listOf(ObjType.OBJ_BACKGROUND, ObjType.OBJ_STICKER, ObjType.OBJ_PHOTO), activity.layers())
        assertEquals("photo.png", activity.findViewById<TextView>(R.id.textLayerName).text)

        // Delete removes the selected layer, here the photo that was just added.
        activity.click(R.id.textDelete)
        assertEquals(listOf(ObjType.OBJ_BACKGROUND, ObjType.OBJ_STICKER), activity.layers())
        // A touch away from the sticker selects the background; deleting it leaves a checkered square.
        val t = SystemClock.uptimeMillis()
        // Only an ACTION_DOWN is sent; that alone is enough for the view to select the background.
        layerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150f, 40f, 0))
        activity.click(R.id.textDelete)
        assertEquals(listOf(ObjType.OBJ_STICKER), activity.layers())
        // Width now equals height, unlike the 2:1 ratio the background gave above.
        assertEquals(layerView.layoutParams.width, layerView.layoutParams.height)
        assertTrue(layerView.background is CheckerboardDrawable)
    }

    @Test
    fun undoAndRedoEnableTheTopBarButtons() {
        val activity = open(material(false))
        val back = activity.findViewById<View>(R.id.textBack)
        val forward = activity.findViewById<View>(R.id.textForward)
        // Loading the material already left two history steps, background then sticker, so undo
        // starts enabled and redo disabled.
        assertTrue(back.isEnabled)
        assertFalse(forward.isEnabled)
        // Each undo takes away the most recently added layer: the sticker first, then the
        // background, after which undo turns off.
        activity.click(R.id.textBack)
        assertEquals(listOf(ObjType.OBJ_BACKGROUND), activity.layers())
        assertTrue(forward.isEnabled)
        activity.click(R.id.textBack)
        assertEquals(emptyList<ObjType>(), activity.layers())
        assertFalse(back.isEnabled)
        // Two redos replay both steps in their original order and use up the redo history.
        activity.click(R.id.textForward)
        activity.click(R.id.textForward)
        assertEquals(listOf(ObjType.OBJ_BACKGROUND, ObjType.OBJ_STICKER), activity.layers())
        assertFalse(forward.isEnabled)
    }

    @Test
    fun saveWritesPngAndShowsItsPath() {
        val activity = open(material(false))
        activity.click(R.id.textSave)
        // The popup appears only later, so the test waits for it instead of checking right away.
        ServerSupport.waitFor { shadowOf(app).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(app).latestPopupWindow
        val text = (popup.contentView as TextView).text.toString()
        // The popup text is the make_saved string with the path after its first space; rebuilding
        // the string from that path checks the whole format, and decoding the file checks that it
        // holds a bitmap as wide as the layer view.
        val path = text.substringAfter(" ")
        assertEquals(activity.getString(R.string.make_saved, path), text)
        val saved = BitmapFactory.decodeFile(path)
        assertEquals(activity.findViewById<View>(R.id.layerView).width, saved.width)
        // A click on the popup's content view dismisses it.
        popup.contentView.performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun lockedBackgroundStaysLockedWithoutAdAndFreeOneLoads() {
        // A locked material opens with its background held back: only the sticker loads, and the
        // lock view sits inside the flLock frame with a positive width.
        val activity = open(material(true))
        val lock = activity.lockView()
        assertEquals(activity.findViewById<FrameLayout>(R.id.flLock), lock.parent)
        assertTrue(lock.layoutParams.width > 0)
        // Shown once its blurred preview is made.
        ServerSupport.waitFor { lock.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.make_locked), activity.findViewById<TextView>(R.id.textState).text)
        assertEquals(listOf(ObjType.OBJ_STICKER), activity.layers())

        // With no video to show, the see-video button only toasts make_no_video; the lock stays up
        // and the background still does not load.
        lock.findViewById<View>(R.id.textSeeVideo).performClick()
        // Runs what the click posted to the main thread, so the toast has been shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.make_no_video), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, lock.visibility)
        assertEquals(listOf(ObjType.OBJ_STICKER), activity.layers())

        // The lock was asked once; choosing the background again is free.
        activity.click(R.id.textMaterialBackground)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, lock.visibility)
        assertEquals("", activity.findViewById<TextView>(R.id.textState).text)
        assertEquals(listOf(ObjType.OBJ_BACKGROUND, ObjType.OBJ_STICKER), activity.layers())
    }

    @Test
    fun unlockModeTwoLoadsAtOnceButDiySaveStaysOff() {
        // unlock_mode 2 skips the lock: the lock view is never attached and both layers load at
        // once.
        config.setConfig(JSONObject("{\"unlock_mode\":2}"))
        val activity = open(material(true), diy = true)
        assertNull(activity.lockView().parent)
        assertEquals(listOf(ObjType.OBJ_BACKGROUND, ObjType.OBJ_STICKER), activity.layers())
        // In diy mode saving starts disabled and turns on only after the background button is
        // pressed, even though the background is already shown.
        assertFalse(activity.findViewById<View>(R.id.textSave).isEnabled)
        activity.click(R.id.textMaterialBackground)
        assertTrue(activity.findViewById<View>(R.id.textSave).isEnabled)
    }

    @Test
    fun giveUpDialogContinuesGivesUpOrSaves() {
        // Opened without a material; each dialogClick presses Back to raise the give-up dialog,
        // taps one button and checks that the dialog closed.
        val activity = open(null)
        fun dialogClick(id: Int) {
            activity.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(id).performClick()
            assertFalse(dialog.isShowing)
        }
        dialogClick(R.id.textContinue)
        assertFalse(activity.isFinishing)
        // The save choice saves as the save button does, shown by the same popup, and keeps the
        // activity open.
        dialogClick(R.id.textGiveupSave)
        ServerSupport.waitFor { shadowOf(app).latestPopupWindow?.isShowing == true }
        assertFalse(activity.isFinishing)
        // Only the give-up choice finishes the activity.
        dialogClick(R.id.textGiveup)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun albumPermissionDeniedForGoodOpensAppSettings() {
        val activity = open(null)
        activity.click(R.id.textAddPhoto)
        val request = shadowOf(activity).lastRequestedPermission
        assertNotNull(request)
        // Answers every requested permission with -1, the value of
        // PackageManager.PERMISSION_DENIED, after which the app's details settings screen is
        // started.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { -1 })
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
