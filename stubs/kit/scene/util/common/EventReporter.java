// Stand-in for the maker's scene SDK: its event reports. The statistics service is not rebuilt, so the
// events go to the log.
package kit.scene.util.common;

import cm.lib.utils.UtilsLog;

public class EventReporter {
    private static final String TAG = "scene_event";

    public static void report(String key, String value) {
        UtilsLog.logI(TAG, key + ": " + value);
    }

    public static void reportTrigger(String trigger) {
        report("trigger", trigger);
    }

    public static void reportExit(String way) {
        report("exit", way);
    }
}
