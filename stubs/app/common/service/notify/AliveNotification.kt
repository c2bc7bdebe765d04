// Stand-in for the maker's keep-alive SDK (app.common): the notification of the alive service.
package app.common.service.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import lib.common.sdk.factory.CommonFactory

object AliveNotification {
    private const val CHANNEL = "alive"

    @JvmStatic
    fun create(): Notification {
        val app = CommonFactory.application
        val manager = app.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW))
        return Notification.Builder(app, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(app.applicationInfo.loadLabel(app.packageManager))
            .build()
    }
}
