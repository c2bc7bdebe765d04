// Stand-in for the maker's cm.lib SDK: process helpers.
package cm.lib.utils;

import android.app.Application;
import android.content.Context;

public class UtilsSystem {
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
