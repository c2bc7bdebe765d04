// Stand-in for the maker's cm.logic SDK: screen width, status bar height and dp to px.
package cm.logic.utils;

import android.content.Context;

import cm.lib.utils.UtilsSize;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return UtilsSize.getScreenWidth(context);
    }

    /** The system's status bar height in px (0 when it has none). */
    public static int getStatusBarHeight(Context context) {
        return app.chatroom.util.StatusBarKt.getStatusBarHeight();
    }

    public static int dip2px(Context context, float dp) {
        return UtilsSize.dpToPx(context, dp);
    }
}
