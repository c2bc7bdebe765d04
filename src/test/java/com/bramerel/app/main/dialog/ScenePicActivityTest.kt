/*
 * Drives the scene picture screen the way its static start helper launches it, then checks what
 * the try button sends on. tryWith holds the shared sequence: start the screen, build the activity
 * from the intent the helper sent, press try, confirm the screen finishes and return the next
 * started intent. The two tests differ only in the picture bean they pass and in the extras they
 * expect.
 */
package com.bramerel.app.main.dialog

import android.app.PendingIntent
import android.content.Intent
import android.view.View
import com.bramerel.app.R
import com.bramerel.app.bean.HotPicBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScenePicActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Started as the scene SDK does, then "try" is pressed: the splash intent that was sent. */
    private fun tryWith(hotPicBean: HotPicBean?): Intent {
        ScenePicActivity.start(app, ScenePicActivity::class.java, null, null, hotPicBean)
        // The helper's launch is read back from the application shadow, so the activity is built
        // with exactly the intent and extras the helper put together.
        val started = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ScenePicActivity::class.java, started).setup().get()
        activity.findViewById<View>(R.id.bt_try).performClick()
        assertTrue(activity.isFinishing)
        // The first started intent was consumed above, so this second one is what the try button
        // sent.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun tryOpensSplashWithThePicture() {
        val pic = HotPicBean("file:///none.png")
        // The bean passed in wraps the picture in a group, yet the sent extra must carry the inner
        // picture's URL, here the file URL above.
        val sent = tryWith(HotPicBean(group = HotPicBean.Group(listOf(pic))))
        assertEquals("cm.belrito.action.splash", sent.action)
        assertEquals(pic.imageUrl, (sent.getSerializableExtra("hot_pic_bean") as HotPicBean).imageUrl)
        // Android 12 and later refuse a PendingIntent that says neither mutable nor immutable.
        val pending = PendingIntent.getActivity(app, 666, Intent(sent.action).addCategory(Intent.CATEGORY_DEFAULT),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        assertTrue(shadowOf(pending).isImmutable)
    }

    @Test
    fun withoutPictureItStillShowsAndOpensSplash() {
        val sent = tryWith(null)
        assertEquals("cm.belrito.action.splash", sent.action)
        assertNull(sent.getSerializableExtra("hot_pic_bean"))
    }
}
