/*
 * Receives the name and new stored value each time PreferenceSettings changes a notification
 * value.
 */
package j.p.a.f.settings;

public interface SettingsListener {

    public void onNotificationChanged(String notification, int enable);
}
