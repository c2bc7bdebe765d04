package app.ranking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import cm.belrito.R;
import cm.belrito.main.MainActivity;
import cm.belrito.view.PageConfig;
import contentserver.ContentServer;

/** What the idiom and answer page tests share: the content server, and running the main looper. */
public final class ServerSupport {
    private ServerSupport() {
    }

    public static void startServer() throws Exception {
        ContentServer.start(18731);
    }

    /** Runs the main looper (and waits for the server's replies) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lets the given time pass on the main looper (timers, delayed steps). */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass on the main looper, half a second at a time, until the condition holds. */
    public static void passUntil(BooleanSupplier condition, long maxMillis) {
        for (long passed = 0; !condition.getAsBoolean(); passed += 500) {
            if (passed > maxMillis) {
                throw new AssertionError("not within " + maxMillis + " ms");
            }
            pass(500);
        }
    }

    /** MainActivity showing the page of that title; returns that page once resumed. */
    public static RankingListFragment openPage(MainActivity main, int title, RankingItem type) {
        List<PageConfig.Page> pages = PageConfig.INSTANCE.getPages();
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getTitle().equals(main.getString(title))) {
                main.getViewBinding().viewPager.setCurrentItem(i, false);
            }
        }
        pass(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankingListFragment && ((RankingListFragment) f).getMType() == type && f.isResumed()) {
                return (RankingListFragment) f;
            }
        }
        throw new AssertionError("no such page");
    }

    public static String strength(int value) {
        return RuntimeEnvironment.getApplication().getString(R.string.ranking_list_current_physical_power, value);
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    /** A finger down at (x, y) dp of the view. */
    public static void touch(View view, float xDp, float yDp) {
        float density = view.getResources().getDisplayMetrics().density;
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xDp * density, yDp * density, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }
}
