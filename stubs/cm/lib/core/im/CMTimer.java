// Stand-in for the maker's cm.lib SDK: an ICMTimer over a main-thread Handler.
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import cm.lib.core.in.ICMTimer;
import cm.lib.core.in.ICMTimerListener;

public class CMTimer implements ICMTimer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTick;

    @Override
    public void start(long delay, long period, ICMTimerListener listener) {
        stop();
        long begin = SystemClock.uptimeMillis();
        mTick = new Runnable() {
            @Override
            public void run() {
                if (period > 0) {
                    mHandler.postDelayed(this, period);
                }
                listener.onComplete(SystemClock.uptimeMillis() - begin);
            }
        };
        mHandler.postDelayed(mTick, delay);
    }

    @Override
    public void stop() {
        if (mTick != null) {
            mHandler.removeCallbacks(mTick);
            mTick = null;
        }
    }
}
