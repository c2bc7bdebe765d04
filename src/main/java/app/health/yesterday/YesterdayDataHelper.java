/*
 * Decides whether yesterday's summary dialog should appear, showing it at most once per day. The
 * marker is the start of yesterday stored in preferences. The first ever call sets that marker,
 * saves a level-1 LevelBean and returns true. After that, the check is true only when the stored
 * marker differs from yesterday's start as computed now. showYesterdayDialog shows the dialog and
 * writes the same marker, so a later check on the same day returns false.
 */
package app.health.yesterday;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.draratia.app.core.bean.LevelBean;
import com.draratia.app.main.home.YesterdayDataDialog;

import androidx.appcompat.app.AppCompatActivity;

import cm.belrito.core.MyFactory;
import app.step.core.module.level.LevelStore;
import app.step.core.util.DateUtils;

import java.util.Calendar;

public class YesterdayDataHelper implements YesterdayDataService {

    public static final String KEY_LAST_SHOW_TIME = "yesterday_data_last_show_time";
    public static final String KEY_FIRST_INVOKE = "is_first_invoke";
    public static final String KEY_FIRST_INVOKE_TIME = "is_first_invoke_time";
    /**
     * Both are resolved once, when the helper is constructed.
     */
    public final LevelStore levelStore = MyFactory.getInstance().createInstance(LevelStore.class);
    public final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MyFactory.getApplication());

    @Override
    public boolean shouldShowYesterdayData() {
        boolean isFirst = preferences.getBoolean(KEY_FIRST_INVOKE, true);
        long todayStart = DateUtils.getTodayStart();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(todayStart);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        // The marker is written here, before any dialog is shown, so later calls on the first day
        // return false even if the caller never shows the dialog.
        if (isFirst) {
            preferences.edit()
                    .putBoolean(KEY_FIRST_INVOKE, false)
                    .putLong(KEY_LAST_SHOW_TIME, calendar.getTimeInMillis())
                    .apply();
            // 注意本逻辑，首次安装默认显示昨日数据弹窗，并初始化为等级 1
            LevelBean levelBean = new LevelBean();
            levelBean.setTime(System.currentTimeMillis());
            levelBean.setLevel(1);
            levelStore.saveLevel(levelBean);
            return true;
        }
        // -1 never equals a day start, so a missing marker makes the check true.
        long time = preferences.getLong(KEY_LAST_SHOW_TIME, -1);
        // Shown once per new day: showYesterdayDialog stamps yesterday's start, computed the same way.
        return time != calendar.getTimeInMillis();
    }


    @Override
    public void showYesterdayDialog(AppCompatActivity context) {
        // The marker is written whether or not the user dismisses the dialog, and it uses the same
        // yesterday-start computation as the check.
        new YesterdayDataDialog(context).show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtils.getTodayStart());
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        preferences
                .edit()
                .putLong(KEY_LAST_SHOW_TIME, calendar.getTimeInMillis())
                .apply();
    }
}
