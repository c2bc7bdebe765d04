package app.step.core.data;

import android.content.Context;

import com.draratia.app.core.bean.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * The app's one ObjectBox store. The application opens it at start, before any module reads it;
 * when it can't be opened, getStore() stays null and the modules skip their reads and writes.
 */
public final class BoxStoreProvider {
    private static BoxStore store;

    private BoxStoreProvider() {
    }

    public static synchronized void open(Context context) {
        if (store != null) {
            return;
        }
        try {
            store = MyObjectBox.builder().androidContext(context).build();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static BoxStore getStore() {
        return store;
    }
}
