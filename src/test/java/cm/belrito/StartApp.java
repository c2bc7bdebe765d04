/*
 * Launches an activity in Robolectric, walks it forward as a new user would, then prints the
 * visible texts and saves a PNG of the screen. start builds the intent from system properties and
 * runs up to 20 steps. Each step answers any prompt through answerPrompt and advances the main
 * looper a second. It switches to the next started activity once the current one is finishing.
 * printTexts walks the view tree recursively, and the static answered field keeps one permission
 * request from being granted twice.
 */
package cm.belrito;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start with Robolectric as its host (no test: `mvn -B test -Dtest=StartApp`).
 * It launches SplashActivity (or -Dactivity=CLASS with -Dextras=key=value,...), answers the first-run
 * policy and permission prompts as a new user would, runs the main looper until the next screen shows,
 * prints the texts on screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Same port as ServerSupport, so the app's requests reach the local content server.
        contentserver.ContentServer.start(18731);
        String activityName = System.getProperty("activity", SplashActivity.class.getName());
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), activityName));
        // Pairs are split on commas, then on the first "=". For example, "count=3" becomes the
        // Integer 3 and "name=a=b" becomes the String "a=b". A pair without "=" is skipped,
        // including the single empty pair produced by an unset property.
        for (String pair : System.getProperty("extras", "").split(",")) {
            String[] kv = pair.split("=", 2);
            // Only optional-minus digit strings become ints. parseInt throws on digit strings too
            // large for an int.
            if (kv.length == 2 && kv[1].matches("-?\\d+")) {
                intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            } else if (kv.length == 2) {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(activityName);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The loop follows at most one screen change and then stops. If nothing changes, it runs
        // all 20 steps of about 200ms real time plus one looper second each.
        for (int step = 0; step < 20; step++) {
            answerPrompt(activity);
            Thread.sleep(200); // replies of the content server arrive on the main looper
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The started intent is read on every step, so an activity started while the current
            // one stays open is not followed.
            if (next != null && activity.isFinishing()) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(nextType, next).setup().get();
                // Two looper seconds for the new screen's server replies and delayed steps.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                break;
            }
        }
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // A fixed 480 by 800 pixel measure and layout, so the bitmap below is drawn at exactly the
        // laid-out size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, and the absolute path is printed
        // after writing.
        File file = new File("screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + file);
    }

    /**
     * The last permission request already granted. The shadow keeps returning the same request
     * object, so it is compared by identity.
     */
    private static ShadowActivity.PermissionsRequest answered;

    /** A prompt the app shows: its text is printed and it is agreed to; a system permission request is granted. */
    private static void answerPrompt(Activity activity) {
        // Only the latest dialog is checked, so at most one dialog is answered per step.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            TextView message = dialog.findViewById(android.R.id.message);
            System.out.println("== dialog: " + (message == null ? "" : message.getText()));
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            // One PERMISSION_GRANTED result per requested permission, in the same order as the
            // request.
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // of a pager's pages, only the one in view
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                    printTexts(child);
                }
            }
        }
    }
}
