/*
 * Robolectric tests of MainActivity and HApplication. They cover tab switching through the bus,
 * leaving on a double back press, font and setting calls arriving through Analytics, recreation
 * keeping the step page's font button working, a launch shortcut extra, and loadConfig passing a
 * cloud config to SettingManager, the task manager and SceneTrigger. Each test builds its own
 * activity with setup(), so the activity is resumed before the test acts.
 */
package cm.belrito

import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import app.common.core.cloud.ICloudConfig
import app.common.core.task.api.ITaskMgr
import app.common.core.task.api.TaskMgr
import app.core.util.FontLevel
import app.core.util.FontManager
import cm.belrito.core.MyFactory
import cm.belrito.main.MainActivity
import cm.belrito.utils.Bus
import cm.belrito.view.PageConfig
import cm.logic.CMLogicFactory
import cm.logic.core.config.`in`.IConfigMgr
import com.bramerel.app.main.setting.SettingActivity
import com.draratia.app.main.home.HomeStepFragment
import com.idiom.app.bridge.Analytics
import lib.scene.trigger.SceneTrigger
import lib.setting.sdk.SettingManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The cast means these tests need the application class to be HApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as HApplication

    @Test
    fun busChangeTabSwitchesPagesAndIgnoresOtherValues() {
        val pager = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewBinding.viewPager
        Bus.instance.post("event_change_tab", 2)
        assertEquals(2, pager.currentItem)
        // -1 and pages.size lie just outside the valid indexes 0 to size - 1, and "0" is a String
        // rather than an Int. None of them may move the pager away from 2.
        for (ignored in listOf(-1, PageConfig.pages.size, "0")) Bus.instance.post("event_change_tab", ignored)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onBackPressed()
        assertEquals(app.getString(R.string.exit_app_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The second press comes within the two-second window opened by the first press, so the
        // activity finishes.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fontDialogFromTheBridgeStoresTheLevel() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Analytics.onFontSizeClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list: ListView = dialog.listView
        shadowOf(list).performItemClick(1)
        // Idling lets the dismissal that follows the click run before the dialog's state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FontLevel.FONT_LEVEL_MID, FontManager.getFontLevel())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun afterRecreationTheStepPageStillOpensTheFontDialog() {
        // recreate() destroys the activity and builds a new one, so the fragment found below
        // belongs to the new instance.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().recreate()
        controller.get().viewBinding.viewPager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        val steps = controller.get().supportFragmentManager.fragments.first { it is HomeStepFragment }
        // The count is taken first, so the assertion holds whatever dialogs were shown before.
        val shown = ShadowDialog.getShownDialogs().size
        steps.requireView().findViewById<android.view.View>(R.id.tv_font_size).performClick()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun weatherShortcutOpensTheWeatherScreenAndLeavesTheShortcutAdPending() {
        val launch = android.content.Intent(app, MainActivity::class.java).putExtra("function_shortcut", 4)
        Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        assertEquals(com.weather.app.MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The shortcut ad must still be pending after the launch.
        assertTrue(cm.belrito.ext.ShortcutPrefs.instance.isPending())
    }

    @Test
    fun settingsFromTheBridgeOpenSettingActivityWithTheAboutInfo() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Analytics.onSettingClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val version = settings.requireViewById<android.widget.TextView>(com.bramerel.app.R.id.tv_version)
        // The version label of the SettingActivity built from the recorded intent must contain the
        // expected version string.
        assertTrue(version.text.contains("1.0.23"))
    }

    @Test
    fun loadConfigFeedsTheCloudConfigAndSettingsOnlyWhenThereIsOne() {
        val configMgr = CMLogicFactory.getInstance().createInstance(IConfigMgr::class.java)
        val tasks = MyFactory.sInstance.createInstance(ITaskMgr::class.java) as TaskMgr
        val initsBefore = tasks.initCount
        // With a null config, loadConfig must store nothing in SettingManager and must not call
        // the task manager's init.
        configMgr.config = null
        app.loadConfig(true)
        assertNull(SettingManager.config)
        assertEquals(initsBefore, tasks.initCount)

        // is_closed is true, and only "lock" has an interval. "clean" and names that are not
        // listed both fall back to 30 minutes, which is 1,800,000 ms.
        val config = JSONObject("""{"is_closed":true,"scene_list":["lock"],"scenes":{"lock":{"interval":60000},"clean":{}}}""")
        configMgr.config = config
        app.loadConfig(true)
        assertFalse(SettingManager.isEnabled)
        assertEquals(config, SettingManager.config)
        // A present config runs the task manager's init exactly once more.
        assertEquals(initsBefore + 1, tasks.initCount)
        val callback = SceneTrigger.callback!!
        assertEquals(listOf("lock"), callback.getSceneList())
        assertEquals(60000L, callback.getInterval("lock"))
        assertEquals(30 * 60 * 1000L, callback.getInterval("clean"))
        assertEquals(30 * 60 * 1000L, callback.getInterval("unknown"))
        assertTrue(MyFactory.sInstance.createInstance(ICloudConfig::class.java).isClosed())
    }
}
