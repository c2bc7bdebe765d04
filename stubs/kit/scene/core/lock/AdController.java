// Stand-in for the maker's scene SDK: the lock-screen ad in the page's container. Ads are not rebuilt, so
// LockAdManager hands out none and nothing implements this.
package kit.scene.core.lock;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface AdController {
    void attach(Activity activity);

    void addView(LayoutInflater inflater, ViewGroup container);

    /** True when the ad takes the place of the battery/memory panel for these values. */
    boolean consumeProgress(int batteryState, int percent);
}
