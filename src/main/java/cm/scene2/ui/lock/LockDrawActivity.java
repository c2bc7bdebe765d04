/*
 * Lock-screen activity over the system wallpaper that shows time, date, temperature and memory,
 * with shortcuts to cooling, memory speed-up and cleaning screens and an ad container for the base
 * class. init registers with the alert manager and subscribes to TimePowerReceiver, whose
 * temperature and time callbacks update the header, with time changes posted through mainHandler.
 * delayHandler clears LockState.isStarting one second after start or restart, and onStop clears it
 * at once. onDestroy resets the alert manager, unregisters the receiver and clears both handlers.
 */
package cm.scene2.ui.lock;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cm.scene2.R;
import cm.scene2.core.CMSceneFactory;
import cm.scene2.core.alert.IAlertMgr;
import cm.scene2.receiver.TimePowerReceiver;
import cm.scene2.ui.base.BaseSceneActivity;
import cm.scene2.ui.simple.OutCommonActivity;
import cm.scene2.ui.view.SlideTextView;
import cm.scene2.ui.view.SlidingLayout;
import cm.scene2.utils.UtilsSys;
import cm.scene2.utils.UtilsTime;

import java.util.Locale;

import kit.scene.core.state.LockState;

public class LockDrawActivity extends BaseSceneActivity {

    public SlidingLayout slidingLayout;
    public TextView timeView, dateView, temperatureView, memoryView;
    /**
     * Returned by getAdContainer, so the base class places ad views here.
     */
    public FrameLayout adContainerLayout;

    public Handler mainHandler = new Handler();
    public Handler delayHandler = new Handler();
    /**
     * Shared instance from getInstance; registered in init and unregistered in onDestroy.
     */
    public TimePowerReceiver timePowerReceiver;

    public IAlertMgr alertMgr;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lock_draw;
    }

    @Override
    public void findView() {
        slidingLayout = findViewById(R.id.layout_slide);
        timeView = findViewById(R.id.tv_time);
        dateView = findViewById(R.id.tv_date);
        temperatureView = findViewById(R.id.tv_temperature);
        memoryView = findViewById(R.id.tv_memory);
        ImageView iv_clean = findViewById(R.id.iv_clean);
        adContainerLayout = findViewById(R.id.fl_ad);
        SlideTextView tv_slide = findViewById(R.id.tv_slide);
    }

    @Override
    public void init(String trigger) {
        mNeedAlertLog = false;

        alertMgr = CMSceneFactory.getInstance().createInstance(IAlertMgr.class);
        // The alert manager holds this activity until onDestroy resets it.
        alertMgr.setLockActivity(this);

        setupClickListeners();
        setWallpaperBackground();

        // Unlocking here only finishes, with no exit report.
        slidingLayout.setOnUnlockListener(this::finishActivity);
        timePowerReceiver = TimePowerReceiver.getInstance();
        timePowerReceiver.register(this, new TimePowerReceiver.Listener() {
            @Override
            public void onTemperatureChanged(int temperature) {
                // For example, 38 is shown as 38℃.
                temperatureView.setText(String.format(Locale.CHINA, "%d℃", temperature));
            }

            @Override
            public void onTimeChanged() {
                // Posted through mainHandler rather than updating the views directly.
                postTimeUpdate();
            }

            // Battery changes are ignored on this screen.
            @Override
            public void onBatteryChanged(boolean isCharging, int batteryPct) {

            }
        });

        //初始化时间显示
        postTimeUpdate();

        //初始化内存显示
        memoryView.setText(String.format(Locale.CANADA, "%d%%", (int) (UtilsSys.getMemRate(this) * 100f)));
    }

    @Override
    public ViewGroup getAdContainer() {
        // Gives the base class the ad frame found in findView.
        return adContainerLayout;
    }

    // ==================== 事件监听 ====================

    /**
     * 设置所有点击事件
     */
    private void setupClickListeners() {
        // 时间点击 - 打开日期设置
        timeView.setOnClickListener(this::openDateSettings);

        // 降温
        findViewById(R.id.ll_temperature).setOnClickListener(this::openCooling);

        // 内存加速
        findViewById(R.id.ll_memory).setOnClickListener(this::openAccelerate);

        // Each shortcut opens OutCommonActivity with its scene name, the source active and a null
        // last argument.
        findViewById(R.id.ll_clean).setOnClickListener(this::openClear);
    }

    @Override
    public boolean isSetKsAdUi() {
        return false;
    }

    // ==================== 生命周期 ====================

    @Override
    public void onStart() {
        super.onStart();
        // onRestart runs before onStart, and each call cancels the reset posted before it, so one
        // reset stays pending.
        resetAdFlagDelayed();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        resetAdFlagDelayed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The pending reset is cancelled, so a stopped screen resets LockState.isStarting at once.
        cancelAdFlagReset();
        LockState.isStarting = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // All steps share one try that swallows any exception, so a throwing step skips the ones
        // after it; the unregister happens only if resetLockActivity succeeds.
        try {
            // 清理所有引用和资源
            alertMgr.resetLockActivity(this);
            timePowerReceiver.unregister(this);

            // Drops time updates still queued, since the views are going away.
            mainHandler.removeCallbacksAndMessages(null);

            cancelAdFlagReset();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // 锁屏页面禁用返回键
    }

    // ==================== 业务方法 ====================

    public static void requestTimeUpdate(LockDrawActivity activity) {
        // Static entry that only posts, so the update runs later on mainHandler's looper.
        activity.postTimeUpdate();
    }

    /**
     * 更新时间显示
     */
    private void updateTimeDisplay() {
        // Each value is read on every update; a field is skipped when its view is null or its text
        // empty.
        String date = UtilsTime.getDate(this);
        String time = UtilsTime.getTime();
        String week = UtilsTime.getWeek(this);

        if (timeView != null && !TextUtils.isEmpty(time)) {
            timeView.setText(time);
        }

        if (dateView != null && !TextUtils.isEmpty(date)) {
            dateView.setText(String.format("%s %s", date, week));
        }
    }

    /**
     * 延迟一秒重置锁屏启动标记
     */
    public void resetAdFlagDelayed() {
        cancelAdFlagReset();
        // LockState.isStarting goes false 1000 ms after the latest start or restart unless onStop
        // or onDestroy cancels it first.
        delayHandler.postDelayed(() -> LockState.isStarting = false, 1000);
    }

    /**
     * 取消待执行的延迟操作
     */
    public void cancelAdFlagReset() {
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    private void postTimeUpdate() {
        mainHandler.post(this::updateTimeDisplay);
    }

    private void openDateSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
        startActivity(intent);
    }

    private void openCooling(View view) {
        // Opens the cooling scene; openAccelerate and openClear differ only in the scene name.
        OutCommonActivity.start(this, "cooling", "active", null);
    }

    private void openAccelerate(View view) {
        OutCommonActivity.start(this, "accelerate", "active", null);
    }

    private void openClear(View view) {
        OutCommonActivity.start(this, "clear", "active", null);
    }

    /**
     * 关闭页面
     */
    private void finishActivity() {
        // Plain finish; all cleanup happens in onDestroy.
        finish();
    }

    /**
     * 设置系统壁纸背景
     */
    private void setWallpaperBackground() {
        Window window = getWindow();

        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            // A null drawable leaves the window background as it was; any exception while reading
            // the wallpaper sets a black background instead.
            Drawable wallpaper = wallpaperManager.getDrawable();

            if (wallpaper != null) {
                window.setBackgroundDrawable(wallpaper);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 壁纸设置失败时使用默认黑色背景
            window.setBackgroundDrawable(new ColorDrawable(0xFF000000));
        }
    }

}
