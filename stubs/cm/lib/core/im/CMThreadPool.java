// Stand-in for the maker's cm.lib SDK: a real worker pool; each job's onComplete is posted to the main looper.
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;

public class CMThreadPool implements ICMThreadPool {
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void run(ICMThreadPoolListener listener) {
        executor.execute(() -> {
            listener.onRun();
            mainHandler.post(listener::onComplete);
        });
    }
}
