/*
 * Contract for the drink-reminder settings: cup volume, today's cup count, daily goal, reminder
 * interval, wake and sleep times, reminder mode and the stronger-reminder switch. Observers
 * registered as DrinkListener hear goal and count changes. The shown implementation keeps every
 * value in shared preferences.
 */
package app.drink.settings;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface DrinkSettings extends ICMMgr, ICMObserver<DrinkSettings.DrinkListener> {

    /**
     * 每杯的容量
     */
    float getCupVolume();

    /**
     * 记录一次喝水
     */
    void drinkOnce();

    /**
     * 获取今天的喝水杯数
     */
    int getTodayDrinkCount();

    /**
     * 设置提醒间隔时间
     */
    void setIntervalTime(long interval);

    /**
     * 获取提醒间隔时间
     */
    long getIntervalTime();

    /**
     * 设置起床时间
     */
    void setWakeupTime(long wakeup);

    /**
     * 获取起床时间
     */
    long getWakeupTime();

    /**
     * 设置强提醒开关
     */
    void setFurtherReminder(boolean isOpen);

    /**
     * 提醒强度开关
     */
    boolean isFurtherReminder();

    /**
     * 获取每日总共的饮水杯数
     */
    int getDailyDrinkGoal();

    /**
     * 设置每日的饮水目标
     */
    void setDailyDrinkGoal(int goal);

    /**
     * 设置睡眠时间
     */
    void setSleepTime(long time);

    /**
     * 获取睡眠时间
     */
    long getSleepTime();

    /**
     * 记录最后一次喝水时间
     */
    void recordDrinkTime();

    /**
     * 获取最后一次喝水时间
     */
    long getLastDrinkTime();

    /**
     * 设置提示方式
     */
    void setReminderMode(int mode);

    /**
     * 获取提醒方式
     */
    int getReminderMode();

    /**
     * Reminder-mode values for setReminderMode and getReminderMode. When no mode has been stored,
     * the shown implementation returns 2.
     */
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static final int MODE_REPEAT = 2;


    // >> 预设的默认值定义
    int DEFAULT_CUP_COUNT = 12;
    int MODE_VIBRATE = 1;
    int MODE_RING = 2;
    int FLAG_EIGHT = 8;
    int FLAG_SIXTEEN = 16;

    /**
     * Called after a write: with the new goal when the goal is set, and with the re-read count
     * after a drink is logged.
     */
    public interface DrinkListener {

        public void onGoalChanged(int count);

        public void onCountChanged(int count);
    }

    /**
     * Empty implementations of both callbacks, so a listener can override only the one it needs.
     */
    public static class DrinkListenerAdapter implements DrinkSettings.DrinkListener {

        @Override
        public void onGoalChanged(int count) {

        }

        @Override
        public void onCountChanged(int count) {

        }
    }
}
