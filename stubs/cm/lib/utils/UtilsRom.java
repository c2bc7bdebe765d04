// Stand-in for the maker's cm.lib SDK: which vendor ROM the device runs.
package cm.lib.utils;

import android.os.Build;

public class UtilsRom {
    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
