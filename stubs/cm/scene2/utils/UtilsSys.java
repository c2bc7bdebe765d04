// Stand-in for the maker's scene SDK: the share of the device's memory in use, from ActivityManager.
package cm.scene2.utils;

import android.app.ActivityManager;
import android.content.Context;

public class UtilsSys {
    /** Used memory over total memory, 0 to 1 (0 when the total is unknown). */
    public static float getMemRate(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return 0f;
        }
        return (info.totalMem - info.availMem) / (float) info.totalMem;
    }
}
