/*
 * Settings contract that extends ICMMgr and ICMObserver parameterised with SettingsListener.
 * Implementations such as PreferenceSettings persist profile values, sleep and wake times, the
 * alert flag and per-name notification values.
 */
package j.p.a.f.settings;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.draratia.app.core.Gender;

public interface SettingsManager extends ICMMgr, ICMObserver<SettingsListener> {

    /**
     * Stores one int per notification name. isNotificationEnabled treats 0 as off.
     */
    void setNotificationEnabled(String notification, int enable);

    public void setSleepTime(long time);

    Gender getGender();

    public long getWakeupTime();

    public long getTodayActiveTime();

    void setWeight(float weight);

    int getNotificationEnable(String notification);

    void setGender(Gender gender);

    float getHeight();

    public long getSleepTime();

    boolean isNotificationEnabled(String key);

    void setHeight(float height);

    void setAlertStatus(boolean alertStatus);

    public void setTodayActiveTime(long time);

    public void setWakeupTime(long timeStamp);

    float getWeight();

    void setBirthday(long birthday);

    boolean isAlertStatus();
}
