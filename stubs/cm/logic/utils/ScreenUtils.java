// Stand-in for the maker's cm.logic SDK: screen width and dp to px.
package cm.logic.utils;

import android.content.Context;

import cm.lib.utils.UtilsSize;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return UtilsSize.getScreenWidth(context);
    }

    public static int dip2px(Context context, float dp) {
        return UtilsSize.dpToPx(context, dp);
    }
}
