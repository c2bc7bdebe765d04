// Stand-in for the maker's cm.logic SDK: a short toast on the application.
package cm.logic.utils;

import android.widget.Toast;

import cm.lib.CMLibFactory;

public class ToastUtils {
    public static void show(String text) {
        Toast.makeText(CMLibFactory.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(CMLibFactory.getApplication().getString(resId));
    }
}
