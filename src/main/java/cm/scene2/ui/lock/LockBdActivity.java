/*
 * Lock-screen activity that shows the time and date, a memory percentage and a news feed fragment,
 * and lets an ad controller take over the battery area. It overrides the findView and init hooks
 * of BaseSceneActivity; init sets up the window, clicks, unlock and reporting, and setupContent
 * adds the feed fragment, attaches the ad controller to containerLayout and subscribes to
 * LockAdManager for time and battery events. Time updates always go through mainHandler, while
 * delayHandler clears LockState.isStarting one second after start or restart. finish releases the
 * alert manager, pending time updates and the ad manager.
 */
package cm.scene2.ui.lock;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cm.scene2.R;
import cm.scene2.core.CMSceneFactory;
import cm.scene2.core.alert.IAlertMgr;
import cm.scene2.core.scene.ISceneMgr;
import cm.scene2.ui.base.BaseSceneActivity;
import cm.scene2.ui.simple.BaiduNewsFragment;
import cm.scene2.ui.view.LogoView;
import cm.scene2.ui.view.SlideTextView;
import cm.scene2.ui.view.SlidingLayout;
import cm.scene2.utils.UtilsSys;
import cm.scene2.utils.UtilsTime;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Locale;

import kit.scene.core.lock.AdController;
import kit.scene.core.lock.LockAdManager;
import kit.scene.core.lock.LockAdListener;
import kit.scene.core.state.LockState;
import kit.scene.util.common.EventReporter;

/**
 * 百度信息流锁屏页
 */
public class LockBdActivity extends BaseSceneActivity {

    /**
     * Set in setupContent; finish checks it for null because finish can run before setupContent
     * has set it.
     */
    public LockAdManager adManager;
    public SlidingLayout slidingLayout;
    public TextView timeView, dateView, chargeProgressView, memoryView;
    public RelativeLayout batteryLayout, memoryLayout;
    public LinearLayout containerLayout;

    /**
     * Time updates and the LockState reset use separate handlers so each can be cleared without
     * touching the other; both use the looper of the thread that creates the activity.
     */
    public Handler mainHandler = new Handler();
    public Handler delayHandler = new Handler();

    /**
     * Registered with this activity in init and reset to it in finish.
     */
    public IAlertMgr alertMgr;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lock_baidu;
    }

    @Override
    public void findView() {
        slidingLayout = findViewById(R.id.layout_slide);
        timeView = findViewById(R.id.tv_time);
        dateView = findViewById(R.id.tv_date);
        LottieAnimationView lav_battery = findViewById(R.id.tv_temperature);
        memoryView = findViewById(R.id.tv_memory);
        ImageView iv_clean = findViewById(R.id.iv_clean);
        SlideTextView tv_slide = findViewById(R.id.tv_slide);

        batteryLayout = findViewById(R.id.rel_battery);
        memoryLayout = findViewById(R.id.rel_memory);

        chargeProgressView = findViewById(R.id.tv_charge_progress);
        containerLayout = findViewById(R.id.ll_container);

        LogoView logoView = findViewById(R.id.view_logo);
        logoView.show();
    }

    @Override
    public void init(String trigger) {
        mNeedAlertLog = false;

        alertMgr = CMSceneFactory.getInstance().createInstance(IAlertMgr.class);
        // The alert manager holds this activity until finish calls resetLockActivity.
        alertMgr.setLockActivity(this);

        setupClickListeners();
        setupWindowFlags();

        // The show event is reported on each init; the trigger reported next comes from the intent
        // extra, not from the trigger parameter.
        EventReporter.report("lock", "show");

        // 上报触发的方式
        EventReporter.reportTrigger(getIntent().getStringExtra("trigger"));

        // Sliding to unlock finishes the activity and then reports an unlock exit.
        slidingLayout.setOnUnlockListener(this::unlockAndFinish);

        // 初始化时间显示
        postTimeUpdate();

        // 实时拉取内存数据
        memoryView.setText(String.format(Locale.CANADA, "%d%%", (int) (UtilsSys.getMemRate(this) * 100f)));

        // The memory text set above is read once per init: a rate of 0.734 becomes (int) 73.4 = 73
        // and shows as 73%. setupContent then needs the views that findView found.
        setupContent();
    }


    @Override
    public ViewGroup getAdContainer() {
        // Returns no container; the ad view on this screen is added by the AdController into
        // containerLayout in setupContent.
        return null;
    }

    // ==================== 事件监听 ====================

    /**
     * 设置所有点击事件
     */
    private void setupClickListeners() {
        // Tapping the time opens the system date settings.
        timeView.setOnClickListener(this::openDateSettings);
    }

    // ==================== 生命周期 ====================

    @Override
    public void onStart() {
        super.onStart();
        // onRestart runs before onStart, so a restart posts the reset twice; the second call
        // cancels the first, leaving one reset pending.
        resetAdFlagDelayed();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        resetAdFlagDelayed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelAdFlagReset();
        // A stopped screen is no longer starting, even if the delayed reset had not run yet.
        LockState.isStarting = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Cleanup runs after super.finish inside a try that swallows any exception, so a throwing
        // step skips the steps after it but finishing still happens; onDestroy only calls super.
        super.finish();

        try {
            // 清除对当前Activity的引用
            alertMgr.resetLockActivity(this);
            // Drops any time update still queued on mainHandler.
            mainHandler.removeCallbacksAndMessages(null);

            if (adManager != null) {
                // Listeners are removed before the controller is detached from this activity.
                adManager.removeAllListener();
                adManager.detach(this);
            }

            cancelAdFlagReset();
        } catch (Exception ignored) {
        }
    }

    /**
     * Empty and without a super call, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onHomePress() {
        super.onHomePress();
        // Base handling runs first, then a home exit is reported; onRecentPress does the same with
        // recent.
        EventReporter.reportExit("home");
    }

    @Override
    public void onRecentPress() {
        super.onRecentPress();
        EventReporter.reportExit("recent");
    }

    // ==================== 业务方法 ====================
    public static void requestTimeUpdate(LockBdActivity activity) {
        // Static entry used by the LockAdManager listener; it only posts, so the display changes
        // later on mainHandler's looper.
        activity.postTimeUpdate();
    }

    /**
     * 更新时间显示
     */
    private void updateTimeDisplay() {
        // Date, time and week are read on each update; a field is skipped when its view is null or
        // its text empty, and week is used in the date line without its own check.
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
        // Any earlier pending reset is cancelled first, so only the latest start or restart
        // counts; LockState.isStarting goes false 1000 ms later unless onStop or finish cancels
        // it, and onStop sets it false itself.
        delayHandler.postDelayed(() -> LockState.isStarting = false, 1000);
    }

    /**
     * 取消待执行的延迟任务
     */
    public void cancelAdFlagReset() {
        // Clears only delayHandler, that is, the pending LockState reset. Time posts on
        // mainHandler are removed in finish. onStop resets LockState.isStarting itself.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    private void postTimeUpdate() {
        // Posting instead of calling directly means the first update from init runs after init has
        // returned.
        mainHandler.post(this::updateTimeDisplay);
    }

    private void openDateSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
        startActivity(intent);
    }

    /**
     * 解锁并关闭
     */
    private void unlockAndFinish() {
        // finish returns normally, so the unlock exit report still runs after it.
        finish();
        EventReporter.reportExit("unlock");
    }

    /**
     * 添加新闻列表页到容器中
     */
    private void setupContent() {
        // 添加百度新闻Fragment到容器中
        ISceneMgr controller = CMSceneFactory.getInstance().createInstance(ISceneMgr.class);
        // addFragment skips the tag baidu_news when a fragment with that tag is already added, so
        // a repeated setupContent does not stack a second feed.
        addFragment(BaiduNewsFragment.newInstance(controller.getBaiduNewsChannelArr()), "baidu_news");


        // 添加广告
        adManager = CMSceneFactory.getInstance().createInstance(LockAdManager.class);
        // The controller can be null; the listener is still added, and battery events then always
        // take the normal path.
        AdController adController = adManager.getAdController();

        // 控制器存在时才添加
        if (adController != null) {
            // The controller is attached to this activity before it adds its view into
            // containerLayout; finish detaches through adManager.
            adController.attach(this);

            // 将广告视图添加到容器中
            adController.addView(getLayoutInflater(), containerLayout);
        }

        // The listener is added before adManager.init so it is already in place when init runs.
        adManager.addListener(new LockAdListener() {
            @Override
            public void onTimeChanged() {
                // Time events go through the static requestTimeUpdate with the enclosing activity.
                super.onTimeChanged();

                // 更新时间相关的view
                requestTimeUpdate(LockBdActivity.this);
            }

            @Override
            public void onProgressChanged(int batteryState, int percent) {
                super.onProgressChanged(batteryState, percent);
                // When the controller takes the progress values, only the ad shows: the battery
                // views hide and memoryLayout is left as is. Otherwise only a batteryState of
                // BATTERY_CHARGING or BATTERY_NOT_CHARGING changes the layout, and any other value
                // leaves visibility unchanged.
                if (adController != null && adController.consumeProgress(batteryState, percent)) {
                    // 只显示广告
                    batteryLayout.setVisibility(View.GONE);
                    chargeProgressView.setVisibility(View.GONE);

                    return;
                }

                // 正常展示电池进度或者内存进度
                if (batteryState == LockAdListener.BATTERY_CHARGING) {
                    // For example, BATTERY_CHARGING with 85 shows 85% and the battery layout and
                    // hides the memory layout; BATTERY_NOT_CHARGING shows memory instead.
                    chargeProgressView.setVisibility(View.VISIBLE);
                    chargeProgressView.setText(percent + "%");

                    batteryLayout.setVisibility(View.VISIBLE);
                    memoryLayout.setVisibility(View.GONE);
                } else if (batteryState == LockAdListener.BATTERY_NOT_CHARGING) {
                    batteryLayout.setVisibility(View.GONE);
                    chargeProgressView.setVisibility(View.GONE);
                    memoryLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Runs last, after the fragment, controller view and listener are all set up.
        adManager.init(this);
    }

    private void addFragment(Fragment fragment, final String tag) {
        // A null fragment is ignored.
        if (fragment == null) {
            return;
        }
        // ①先让FragmentManager查找
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragmentByTag = fm.findFragmentByTag(tag);
        // A fragment found under the tag but not added does not block; a new fragment is added
        // with the same tag.
        if (fragmentByTag != null && fragmentByTag.isAdded()) {
            return;
        }

        // ②在FragmentManager查找到Fragment之后再进行actions操作
        final FragmentTransaction ft = fm.beginTransaction();
        // commitNowAllowingStateLoss runs the add at once and does not throw when called after
        // state was saved, in which case the add may be lost on restore.
        ft.add(R.id.fl_container, fragment, tag);
        // 同步提交事务
        ft.commitNowAllowingStateLoss();
    }

    private void setupWindowFlags() {
        // On API 23 and above the status bar is white with the light status bar flag, so its icons
        // draw dark, and layout fullscreen lets content draw beneath it; below 23 the status bar
        // is made translucent instead.
        int color = ResourcesCompat.getColor(getResources(), R.color.white, null);
        final Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

}
