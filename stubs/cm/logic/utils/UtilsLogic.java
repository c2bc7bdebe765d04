// Stand-in for the maker's cm.logic SDK: the channel of the running app and the local log switch.
package cm.logic.utils;

import android.content.Context;

public class UtilsLogic {
    public static String sChannel;
    public static boolean sLocalLogOn = true;

    public static void setIsLocalLogOn(Context context, boolean on) {
        sLocalLogOn = on;
    }
}
