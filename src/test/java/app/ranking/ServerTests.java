package app.ranking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/** What the idiom and answer page tests share: the content server, and running the main looper. */
public final class ServerTests {
    private ServerTests() {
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
