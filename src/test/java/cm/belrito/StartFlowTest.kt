/*
 * Walks the launch screen under Robolectric through its policy dialog and permission prompt, and
 * checks the Intent it starts next. Each test builds SplashActivity, answers the newest dialog
 * with clickLatestDialog, and reads the next start with nextStarted, which first runs three
 * seconds of virtual main-looper time. The agreement choice is kept in shared preferences under
 * AGREE_DIALOG_KEY. A value written by one launch therefore decides what a later launch in the
 * same test shows.
 */
package cm.belrito

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.common.core.session.SessionMgr
import cm.belrito.main.MainActivity
import cm.belrito.view.PageConfig
import cm.lib.utils.UtilsSp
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
import java.time.Duration

/** The start: SplashActivity's policy, permission and ad steps, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * A getter, not a stored value, so it is read again on each access and always yields the
     * application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Presses one button (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE) of the newest
     * dialog. It then drains the main looper, so the click handler and anything it posts finish
     * before the caller goes on.
     */
    private fun clickLatestDialog(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nextStarted(): Intent? {
        // Idling for three seconds of virtual time also runs messages posted with a delay of up to
        // that length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Taking the intent removes it from the shadow's queue, so each call sees only later
        // starts; the result is null when nothing was started, which is why callers use !!.
        return shadowOf(app).nextStartedActivity
    }

    /** Agrees to the policy and to the permission prompt: the system permission request follows. */
    private fun agreeToBothPrompts(splash: SplashActivity) = run {
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE)
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE)
        // The shadow records the last requestPermissions call, giving the request code and
        // permission names that the tests then answer by hand.
        shadowOf(splash).lastRequestedPermission
    }

    @Test
    fun agreeingLeadsThroughPermissionsAndSplashToMainWithItsTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val request = agreeToBothPrompts(splash)
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions.toList())
        // Robolectric does not call onRequestPermissionsResult itself, so the grant is made in the
        // shadow and the result is delivered directly with the same request code.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(splash.isFinishing)
        // MainActivity is built from the exact intent the splash started, so any extras it carries
        // reach the new screen; one tab view and one adapter page are expected per
        // PageConfig.pages entry.
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        assertEquals(PageConfig.pages.size, activity.viewBinding.tabLayout.tabViews.size)
        assertEquals(PageConfig.pages.size, activity.viewBinding.viewPager.adapter!!.count)
    }

    @Test
    fun refusingThePolicyStoresItAndGoesStraightToMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE)
        // The default true makes this pass only if false was really written.
        assertFalse(UtilsSp.getBoolean(SplashActivity.AGREE_DIALOG_KEY, true))
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)

        // later launches show no alert
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun deniedPermissionStillShowsTheSplashAndClearsThePolicyFlag() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val request = agreeToBothPrompts(splash)
        // Only the request from the shadow is reused here; no grant is made in the shadow, and the
        // delivered result says denied.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // A denial leaves the same stored false as refusing the policy.
        assertFalse(UtilsSp.getBoolean(SplashActivity.AGREE_DIALOG_KEY, true))
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun goToMainForwardsTheLaunchExtras() {
        SessionMgr.liveActivities.clear() // no screen of an earlier test is running
        // With false already stored, the launch shows no dialog and goes straight on to
        // MainActivity.
        UtilsSp.putBoolean(SplashActivity.AGREE_DIALOG_KEY, false)
        val launch = Intent(app, SplashActivity::class.java)
            .putExtra("notification_wifi_status", 2).putExtra("function_shortcut", 4).putExtra("from", "notify")
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val main = nextStarted()!!
        assertEquals(2, main.getIntExtra("notification_wifi_status", -1))
        assertEquals(4, main.getIntExtra("function_shortcut", 0))
        assertEquals("notify", main.getStringExtra("from"))
        // Both flags are expected, so MainActivity starts as the root of a fresh task.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val plain = nextStarted()!!
        assertFalse(plain.hasExtra("notification_wifi_status"))
        // The fallback passed is 0, yet -1 is expected, so the started intent must carry
        // function_shortcut set to -1 explicitly even when the launch had no such extra.
        assertEquals(-1, plain.getIntExtra("function_shortcut", 0))
        assertNull(plain.getStringExtra("from"))
    }
}
