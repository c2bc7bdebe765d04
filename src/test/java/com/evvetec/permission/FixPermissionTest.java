/*
 * Runs the permission-fix screen under Robolectric on a tall h800dp screen, since titles and tap
 * read only the recycler's laid-out children. Each controller a test builds is kept in started and
 * destroyed in tearDown, and the overlay grant is switched off, so no test inherits open screens
 * or that grant. Rows are found by their title text; tapping one opens the matching settings
 * screen, and a poll tick or a return to the page rebuilds the list and its count. The remaining
 * tests drive the fix button through the accessibility service, the floating fix icon and the
 * guide animation.
 */
package com.evvetec.permission;

import static app.ranking.ServerSupport.pass;
import static app.ranking.ServerSupport.passUntil;
import static app.ranking.ServerSupport.text;
import static app.ranking.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import cm.belrito.core.MyFactory;
import com.evvetec.permission.core.accessibilityservice.impl.AccessibilityServices;
import com.evvetec.permission.core.autoTask.intf.IAutoTaskMgr;
import com.evvetec.permission.dialog.GuideAnimActivity;
import com.evvetec.permission.dialog.PermissionEnsureDialog;
import com.evvetec.permission.dialog.PermissionFailDialog;
import com.evvetec.permission.view.FixImageView;

/** The permission-fix list, its poll, the auto-start confirm, the auto task, the fix icon and the guide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class FixPermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller a test builds is added here so tearDown can pause, stop and destroy it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // The overlay grant is a shadow setting, so it is switched off here and the next test
        // starts without it.
        ShadowSettings.setCanDrawOverlays(false);
    }

    private FixPermissionActivity open() {
        // key_from records where the page was opened from; the fix icon test checks that the icon
        // sends main.
        ActivityController<FixPermissionActivity> controller = Robolectric.buildActivity(FixPermissionActivity.class,
                new Intent(app, FixPermissionActivity.class).putExtra("key_from", "test")).setup();
        started.add(controller);
        pass(100);
        return controller.get();
    }

    /** The page comes back to the front, as after a settings screen. */
    private void comeBack(FixPermissionActivity page) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == page) {
                controller.pause().resume();
            }
        }
        pass(100);
    }

    private static List<String> titles(FixPermissionActivity page) {
        List<String> titles = new ArrayList<>();
        // Reads only the children the recycler has laid out, hence the tall screen in the config.
        for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
            titles.add(text(page.recyclerView.getChildAt(i).findViewById(R.id.tv_title)));
        }
        return titles;
    }

    private void tap(FixPermissionActivity page, String title) {
        for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
            View row = page.recyclerView.getChildAt(i);
            if (text(row.findViewById(R.id.tv_title)).equals(title)) {
                row.performClick();
                return;
            }
        }
        // Fails the test when no laid-out row carries that title.
        throw new AssertionError("no row " + title);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void grantAll() {
        ShadowSettings.setCanDrawOverlays(true);
        // Grants overlay and the battery-optimization exemption; auto-start is marked done
        // separately through the auto task manager.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    @Test
    public void listShowsMissingItemsAndAPollTickAfterAGrantRemovesOne() throws Exception {
        FixPermissionActivity page = open();
        // the host grants usage access; the app has no notification listener or wallpaper of its own
        assertEquals(List.of("自启动", "悬浮窗", "忽略电池优化"), titles(page));
        // The count matches the three rows listed.
        assertEquals("3", text(page.countText));

        // Tapping the overlay row opens the overlay settings screen and starts a poll on that
        // grant.
        tap(page, "悬浮窗");
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        // 3000 ms pass with nothing granted and the poll starts nothing, so the user is not pulled
        // back.
        pass(3000);
        assertNull("no grant, no return", nextStarted());

        ShadowSettings.setCanDrawOverlays(true);
        // Once the grant is in, the next poll tick within 1000 ms brings the fix page back and
        // stops polling.
        pass(1000);
        Intent back = nextStarted();
        assertEquals(FixPermissionActivity.class.getName(), back.getComponent().getClassName());
        assertNull("the poll stopped", nextStarted());
        ActivityInfo info = app.getPackageManager().getActivityInfo(back.getComponent(), 0);
        // singleTask means the start reuses the existing page rather than stacking a second one.
        assertEquals("brought back, not stacked", ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);

        // On return the list is rebuilt: the overlay row is gone and the count drops from 3 to 2.
        comeBack(page);
        assertEquals(List.of("自启动", "忽略电池优化"), titles(page));
        assertEquals("2", text(page.countText));
    }

    @Test
    public void autoStartIsAskedOnReturnAndOnlyTheConfirmMarksItDone() {
        FixPermissionActivity page = open();
        tap(page, "自启动");
        // Auto-start opens the app details screen and, unlike the overlay row, is not polled.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        pass(3000);
        assertNull("auto-start is not polled", nextStarted());

        // Only the return to the page raises the ensure dialog asking about auto-start.
        comeBack(page);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof PermissionEnsureDialog);
        assertEquals("您是否已开启自启动权限？", text(ask.findViewById(R.id.tv_content)));
        // Cancel leaves the item in place, so the count stays at 3.
        ask.findViewById(R.id.tv_cancel).performClick();
        pass(100);
        assertEquals("3", text(page.countText));

        // A second tap and return ask again; confirming marks auto-start done and removes its row.
        tap(page, "自启动");
        comeBack(page);
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_ensure).performClick();
        pass(100);
        assertFalse(ask.isShowing());
        assertEquals(List.of("悬浮窗", "忽略电池优化"), titles(page));
        assertEquals("2", text(page.countText));
    }

    @Test
    public void fixButtonRunsTheAutoTaskThroughTheServiceAndTheFailDialogCountsWhatIsLeft() {
        // The service is built and connected before the page opens, and the fix button is then
        // visible.
        AccessibilityServices service = Robolectric.setupService(AccessibilityServices.class);
        service.onServiceConnected();
        FixPermissionActivity page = open();
        assertEquals(View.VISIBLE, page.fixButton.getVisibility());

        page.fixButton.performClick();
        // The click first shows a progress dialog; after 3500 ms it has closed and the first
        // settings screen has been started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        pass(3500);
        assertFalse("the progress dialog closed", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());

        // each settings screen that comes up is handled and left with Back, until none is left
        int screens = 0;
        // Sends one window-change event from the settings package per pass; the post-increment
        // runs only while the fail dialog has not appeared, so screens ends at exactly the number
        // of events it took, capped at 10.
        while (!(ShadowDialog.getLatestDialog() instanceof PermissionFailDialog) && screens++ < 10) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            event.setPackageName("com.android.settings");
            service.onAccessibilityEvent(event);
            pass(100);
        }
        // Three screens, the same as the three rows listed on open, each left with one global Back
        // action.
        assertEquals(3, screens);
        assertEquals(3, shadowOf(service).getGlobalActionsPerformed().stream()
                .filter(a -> a == AccessibilityService.GLOBAL_ACTION_BACK).count());
        Dialog fail = ShadowDialog.getLatestDialog();
        // The fail dialog's text carries the number of items left, 3 here, and the fix button is
        // made invisible rather than gone.
        assertEquals("还有3项权限没有开启，请点击列表逐项开启", text(fail.findViewById(R.id.tv_content)));
        assertEquals(View.INVISIBLE, page.fixButton.getVisibility());
    }

    @Test
    public void emptyListToastsAndFinishes() {
        // With everything granted and auto-start marked done the list is empty on open, so the
        // page toasts and finishes at once.
        grantAll();
        MyFactory.getInstance().createInstance(IAutoTaskMgr.class).setTypeComplete(IAutoTaskMgr.VALUE_STRING_TYPE_AUTOSTART);
        FixPermissionActivity page = open();
        assertEquals("修复成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void fixIconShowsWhileItemsRemainAndOpensTheFixPage() {
        // A bare AppCompatActivity hosts the fix icon, so the icon is tested apart from any app
        // screen.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        started.add(host);
        FixImageView icon = new FixImageView(host.get());
        host.get().setContentView(icon);
        // After 100 ms with items remaining, the icon is visible and its tip popup is showing.
        icon.init(host.get());
        pass(100);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertTrue("one tip", icon.mPopupWindow.isShowing());

        icon.performClick();
        Intent intent = nextStarted();
        assertEquals(FixPermissionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("main", intent.getStringExtra("key_from"));

        grantAll();
        MyFactory.getInstance().createInstance(IAutoTaskMgr.class).setTypeComplete(IAutoTaskMgr.VALUE_STRING_TYPE_AUTOSTART);
        // Refreshing the fix list once everything is granted hides the icon with GONE.
        MyFactory.getInstance().createInstance(IAutoTaskMgr.class).refreshFixListAsync();
        pass(100);
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void guidePlaysFourTimesThenCloses_aTapClosesIt_backDoesNot() throws Exception {
        // Back is pressed before the composition has loaded and must not finish the guide.
        ActivityController<GuideAnimActivity> guide = Robolectric.buildActivity(GuideAnimActivity.class).setup();
        LottieAnimationView animation = guide.get().findViewById(R.id.anim_view);
        // A one-element array, so the anonymous listener can increment the count.
        int[] repeats = {0};
        animation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator a) {
                repeats[0]++;
            }
        });
        guide.get().onBackPressed();
        waitFor(() -> animation.getComposition() != null);
        assertFalse("Back is ignored", guide.get().isFinishing());
        // the host leaves the window's visibility GONE; a shown window makes the drawable visible
        animation.getDrawable().setVisible(true, false);
        // Lets time pass until the guide finishes by itself, for at most 10000 ms.
        passUntil(guide.get()::isFinishing, 10000);
        // Three repeats means four plays: the first play plus three repeats.
        assertEquals("four plays", 3, repeats[0]);

        ActivityController<GuideAnimActivity> tapped = Robolectric.buildActivity(GuideAnimActivity.class).setup();
        // A tap on the content area finishes a fresh guide at once.
        tapped.get().findViewById(R.id.rel_content).performClick();
        assertTrue(tapped.get().isFinishing());
    }
}
