/*
 * Opens the news and wallpaper lock screens under Robolectric and checks their clock, date, memory
 * and battery panels and how they react to back, swipes and an early stop. open records every
 * controller in screens, so tearDown can end each one and clear the static wallpaper; no screen or
 * wallpaper carries over into the next test. battery sends ACTION_BATTERY_CHANGED through the
 * application, so any screen with a live receiver reacts to it. slide feeds a drag straight to the
 * SlidingLayout.
 */
package cm.scene2.ui.lock;

import static app.ranking.ServerSupport.pass;
import static app.ranking.ServerSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cm.belrito.HostWallpaperManager;
import cm.scene2.R;
import cm.scene2.ui.base.BaseSceneActivity;
import cm.scene2.ui.simple.OutCommonActivity;
import cm.scene2.ui.view.SlidingLayout;
import kit.scene.core.state.LockState;

/** The lock screens the scene SDK starts (news lock screen and wallpaper lock screen). */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every screen opened by a test, kept so tearDown can finish and destroy each one.
     */
    private final List<ActivityController<? extends BaseSceneActivity>> screens = new ArrayList<>();

    /** The device has 1000 bytes of memory, 250 of them free: 75% in use. */
    @Before
    public void setUp() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 1000;
        info.availMem = 250;
        // The shadow of ActivityManager returns this MemoryInfo to the screens that ask for memory
        // figures.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    /** Screens are closed and destroyed as Android would, so the shared time/battery receiver lets go of them. */
    @After
    public void tearDown() {
        for (ActivityController<? extends BaseSceneActivity> screen : screens) {
            // finish is called before destroy so each screen goes through the normal closing path.
            screen.get().finish();
            screen.destroy();
        }
        // The wallpaper is static, so it is reset here to keep a drawable set by one test out of
        // the next.
        HostWallpaperManager.wallpaper = null;
    }

    private <T extends BaseSceneActivity> T open(Class<T> type) {
        // Each screen is launched with a trigger of screen_on, and the short pass lets work it
        // posts while starting run.
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent().putExtra("trigger", "screen_on")).setup();
        screens.add(controller);
        pass(100);
        return controller.get();
    }

    private static String today() {
        // Month and day without leading zeros, then the full weekday name in Chinese, using the
        // device clock at the moment of the check.
        return new SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(new Date());
    }

    private static void assertTimeDateMemory(View screen) {
        // Only the shape of the time is checked, two digits, a colon and two digits such as 09:05,
        // so the check does not depend on the clock.
        assertTrue(text(screen.findViewById(R.id.tv_time)).matches("\\d{2}:\\d{2}"));
        assertEquals(today(), text(screen.findViewById(R.id.tv_date)));
        assertEquals("75%", text(screen.findViewById(R.id.tv_memory)));
    }

    private void battery(boolean charging, int level, int temperatureTenths) {
        // With a scale of 100 the level is a percent, and temperature is in tenths of a degree, so
        // 365 means 36.5 degrees.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperatureTenths));
        pass(100);
    }

    /** A finger slides from the left edge over the given share of the page's width and lets go. */
    private static void slide(SlidingLayout page, float share) {
        // The drag runs 10 pixels above the bottom edge. With a width of 1000 and a share of 0.6,
        // the finger goes from x 5 to 605.
        float y = page.getHeight() - 10;
        float to = 5 + page.getWidth() * share;
        // Down, two moves to the same point, then up; each event is recycled once dispatched,
        // since obtain takes it from a pool.
        for (MotionEvent e : new MotionEvent[]{
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0),
                MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, y, 0),
                MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, to, y, 0),
                MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, to, y, 0)}) {
            page.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void newsLockScreenShowsTimeDateMemoryAndTheChannels() {
        LockBdActivity lock = open(LockBdActivity.class);
        View screen = lock.getWindow().getDecorView();

        assertTimeDateMemory(screen);
        assertEquals(View.VISIBLE, lock.memoryLayout.getVisibility());
        assertEquals(View.GONE, lock.batteryLayout.getVisibility());
        // The news fragment is found by its tag, and its first nested child's first view is
        // expected to be the first channel title.
        View news = lock.getSupportFragmentManager().findFragmentByTag("baidu_news").getView();
        assertTrue(news.isShown());
        TextView firstChannel = (TextView) ((ViewGroup) ((ViewGroup) news).getChildAt(0)).getChildAt(0);
        assertEquals("推荐", text(firstChannel));
    }

    /** Charging shows the battery panel with its percent; unplugged, the memory panel comes back. */
    @Test
    public void batteryBroadcastSwitchesThePanel() {
        LockBdActivity lock = open(LockBdActivity.class);

        battery(true, 80, 300);
        assertEquals(View.VISIBLE, lock.batteryLayout.getVisibility());
        // While charging, the level of 80 is shown as 80% and the memory panel is hidden.
        assertEquals("80%", text(lock.chargeProgressView));
        assertEquals(View.GONE, lock.memoryLayout.getVisibility());

        // A discharging status switches back to the memory panel.
        battery(false, 79, 300);
        assertEquals(View.GONE, lock.batteryLayout.getVisibility());
        assertEquals(View.VISIBLE, lock.memoryLayout.getVisibility());
    }

    /** Back does not leave the news lock screen, a short slide springs back, a long one unlocks it. */
    @Test
    public void backStaysAndOnlyALongSlideUnlocks() {
        LockBdActivity lock = open(LockBdActivity.class);

        lock.onBackPressed();
        assertFalse(lock.isFinishing());

        // A 20% slide does not finish the screen, and its translation is expected back at 0.
        slide(lock.slidingLayout, 0.2f);
        assertFalse(lock.isFinishing());
        assertEquals(0f, lock.slidingLayout.getTranslationX(), 0f);

        // A 60% slide finishes the screen.
        slide(lock.slidingLayout, 0.6f);
        assertTrue(lock.isFinishing());
        // no later battery broadcast reaches the closed screen
        battery(true, 50, 300);
        // The panel stays hidden after a charging broadcast, which shows the finished screen no
        // longer reacts.
        assertEquals(View.GONE, lock.batteryLayout.getVisibility());
    }

    /** A lock screen stopped within its first second is no longer marked as starting. */
    @Test
    public void aLockScreenStoppedAtOnceIsNoLongerStarting() {
        for (Class<? extends BaseSceneActivity> type : List.of(LockBdActivity.class, LockDrawActivity.class)) {
            // The static flag is set again before each screen type so both are checked alone; each
            // screen is stopped right after setup.
            LockState.isStarting = true;
            ActivityController<? extends BaseSceneActivity> controller = Robolectric.buildActivity(type).setup();
            screens.add(controller);
            controller.pause().stop();
            assertFalse(LockState.isStarting);
        }
    }

    /** The wallpaper lock screen: the wallpaper, time, date, memory, the battery's temperature, its actions and the slide. */
    @Test
    public void wallpaperLockScreenShowsTemperatureAndOpensItsActions() {
        // A plain colour drawable is stored as the host wallpaper before launch.
        HostWallpaperManager.wallpaper = new ColorDrawable(0xFF336699);
        LockDrawActivity lock = open(LockDrawActivity.class);
        // assertSame demands the very drawable object as the window background, not a copy.
        assertSame(HostWallpaperManager.wallpaper, lock.getWindow().getDecorView().getBackground());
        assertTimeDateMemory(lock.getWindow().getDecorView());

        // 365 tenths is 36.5 degrees, shown as 36℃, so the fraction is dropped.
        battery(false, 60, 365);
        assertEquals("36℃", text(lock.temperatureView));

        // Tapping the temperature opens OutCommonActivity with type cooling and from active.
        lock.findViewById(R.id.ll_temperature).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OutCommonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("cooling", started.getStringExtra("type"));
        assertEquals("active", started.getStringExtra("from"));

        slide(lock.slidingLayout, 0.6f);
        assertTrue(lock.isFinishing());
    }
}
