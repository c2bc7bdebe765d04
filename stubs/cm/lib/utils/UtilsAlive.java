// Stand-in for the maker's keep-alive SDK: a foreground service with the given notification,
// started after the delay. The service itself is not rebuilt: the notification is posted instead.
package cm.lib.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UtilsAlive {
    public static final int NOTIFICATION_ID = 1001;

    public static void startForegroundService(Context context, long delay, Notification notification, boolean show) {
        if (!show || notification == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.notify(NOTIFICATION_ID, notification);
        }, delay);
    }
}
