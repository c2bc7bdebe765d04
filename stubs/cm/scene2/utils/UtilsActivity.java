// Stand-in for the maker's scene SDK (cm.scene2): starts an activity, ignoring a start that fails.
package cm.scene2.utils;

import android.content.Context;
import android.content.Intent;

public class UtilsActivity {
    public static void startActivitySafe(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
