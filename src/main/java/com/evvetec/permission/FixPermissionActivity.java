/*
 * Lists the permission fix items still outstanding and fixes them through an automatic task run
 * behind a guide dialog, or one by one from item clicks. The auto task manager owns the list: it
 * calls back with a fresh list, and that list replaces fixItems and drives the adapter, count,
 * bottom button and reports. Boolean pending flags carry intent across trips to system settings
 * pages. Clicks and the guide dialog set them, and onResume and the list callback consume them.
 * The page finishes itself once the list comes back empty.
 */
package com.evvetec.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cm.lib.core.in.ICMTimer;
import cm.lib.tool.CMBaseActivity;
import cm.lib.utils.UtilsRom;
import cm.wallpaper.CMWallpaperFactory;
import cm.wallpaper.core.IWallpaperMgr;
import cm.wallpaper.core.IWallpaperMgrListener;

import com.evvetec.permission.bean.FixItem;
import com.evvetec.permission.bean.RulesBean;
import cm.belrito.core.MyFactory;
import com.evvetec.permission.core.autoTask.intf.IAutoTaskMgr;
import com.evvetec.permission.core.autoTask.intf.IAutoTaskMgrListener;
import com.evvetec.permission.dialog.GuideProgressDialog;
import com.evvetec.permission.dialog.PermissionEnsureDialog;
import com.evvetec.permission.dialog.PermissionFailDialog;
import com.evvetec.permission.theme.FixAnim;
import com.evvetec.permission.view.MyToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lib.permission.core.helper.common.base.TimerHelper;
import lib.permission.core.report.FixReporter;
import lib.permission.core.report.TypeReporter;
import lib.permission.core.text.PermissionTexts;
import lib.permission.core.util.ActivityStarter;
import lib.permission.core.util.ToastHelper;

public class FixPermissionActivity extends CMBaseActivity {
    public RecyclerView recyclerView;
    public FixItemAdapter adapter;
    public TextView countText;
    public Button fixButton;
    public List<FixItem> fixItems = new ArrayList<>();
    public IAutoTaskMgr autoTaskMgr;
    public ICMTimer pollTimer;
    public IWallpaperMgr wallpaperMgr;

    /**
     * These flags survive the user leaving for a settings page and returning; the guided task path
     * and the single-item click path each reset them to their own combination.
     */
    public boolean autoStartPending = false;
    public boolean permissionFailPending = false;
    public boolean wallpaperPending = false;
    public boolean reportPending = false;
    public boolean wallpaperCheckPending = false;
    public boolean overlayCheckPending = false;

    /**
     * Reports a manual wallpaper fix only when the change arrives after an item click set
     * wallpaperPending.
     */
    public IWallpaperMgrListener wallpaperListener = diff -> {
        // 动态壁纸检测回调
        if (diff && wallpaperPending) {
            TypeReporter.reportManualFixed(IAutoTaskMgr.VALUE_STRING_TYPE_WALLPAPER);
        }
    };

    public IAutoTaskMgrListener autoTaskListener = new IAutoTaskMgrListener() {
        @Override
        public void onFixItemListRefresh(List<FixItem> newItems) {
            // The previous list is kept so it can be compared with the new one for the fixed-item
            // and task-result reports.
            List<FixItem> oldItems = fixItems;
            fixItems = newItems;
            if (fixItems.size() == 0) {
                // 设置底部按钮不可见
                fixButton.setVisibility(View.INVISIBLE);
            }
            // The listener is registered before the adapter exists in setupManagers, so a refresh
            // can arrive while adapter is still null.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                countText.setText(fixItems.size() + "");
            }
            if (wallpaperPending) {
                wallpaperPending = false;

                // only the first item that disappeared from the list is reported
                for (FixItem item : oldItems) {
                    // The comparison relies on FixItem equality between the old and new lists.
                    if (!fixItems.contains(item)) {
                        FixReporter.reportItemFixed(item.type);
                        break;
                    }
                }
            }
            if (reportPending) {
                reportPending = false;
                // Example: 5 items before and 2 after reports total 5, fixed 3, and the remaining
                // list as text.
                FixReporter.reportTaskResult(oldItems.size(), oldItems.size() - fixItems.size(), fixItems.toString());
            }
            // The fail dialog appears only after the guided task, and only when items remain; the
            // flag is cleared either way.
            if (permissionFailPending) {
                if (fixItems.size() > 0) {
                    new PermissionFailDialog(FixPermissionActivity.this, fixItems.size()).show(true, false);
                    autoTaskMgr.changeBottomButton();
                }
                permissionFailPending = false;
            }
            // 根据是否可见来判断是否显示底部按钮
            fixButton.setVisibility(autoTaskMgr.canShowBottomButton() ? View.VISIBLE : View.INVISIBLE);
            // An empty list means everything is fixed, so the page shows the toast and closes.
            if (fixItems.size() == 0) {
                ToastHelper.show("修复成功");
                finish();
            }
        }

        // refreshFixList only requests a new list, which arrives later through
        // onFixItemListRefresh, while reportCompletedTasks checks each type's state right away.
        @Override
        public void onTaskFinish() {
            refreshFixList();
            reportCompletedTasks();
        }
    };

    /**
     * A null context is ignored; a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because
     * Android refuses to start an Activity from outside one without it.
     */
    public static void start(Context context, String fromWhere) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FixPermissionActivity.class);
        intent.putExtra("key_from", fromWhere);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public PermissionTexts uiConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // uiConfig must be set before initViews, which reads every label from it.
        uiConfig = PermissionTexts.getInstance();
        uiConfig.attach(this);
        FixAnim.getInstance().obtain(this);

        setContentView(R.layout.activity_fix_permission);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.fix_page_red));
        // initViews has to run first because setupManagers uses fixButton and recyclerView.
        initViews();
        setupManagers();
    }

    private void initViews() {
        MyToolbar toolbar = findViewById(R.id.tool_bar);
        TextView contentText1 = findViewById(R.id.tv_content1);
        TextView contentText2 = findViewById(R.id.tv_content2);
        countText = findViewById(R.id.tv_count);
        recyclerView = findViewById(R.id.recycler_view);

        fixButton = findViewById(R.id.bt_fix);
        fixButton.setText(uiConfig.getFixButtonText());
        fixButton.setOnClickListener(this::onFixButtonClick);

        toolbar.setTitle(uiConfig.getTitle());

        contentText1.setText(uiConfig.getContent1());
        contentText2.setText(uiConfig.getContent2());
    }

    public void setupManagers() {
        // Reports where the page was opened from, taken from the "key_from" extra passed to start.
        FixReporter.reportPageShow(getIntent().getStringExtra("key_from"));
        autoTaskMgr = MyFactory.getInstance().createInstance(IAutoTaskMgr.class);
        autoTaskMgr.addListener(this, autoTaskListener);
        wallpaperMgr = CMWallpaperFactory.getInstance().createInstance(IWallpaperMgr.class);
        wallpaperMgr.addListener(this, wallpaperListener);

        // Setup RecyclerView
        adapter = new FixItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // 根据是否可见来判断是否显示底部按钮
        fixButton.setVisibility(autoTaskMgr.canShowBottomButton() ? View.VISIBLE : View.INVISIBLE);
    }

    private void onFixButtonClick(View v) {
        showGuideDialog();
    }

    public void showGuideDialog() {
        GuideProgressDialog dialog = new GuideProgressDialog(this);
        dialog.setFinishListener(() -> {
            // The flags are set before startTask so the list refresh after the task shows the fail
            // dialog and the task-result report, not the single-item reports.
            permissionFailPending = true;
            reportPending = true;
            autoStartPending = false;
            wallpaperPending = false;

            autoTaskMgr.setActivity(FixPermissionActivity.this);
            autoTaskMgr.startTask();
        });
        dialog.show();

        FixReporter.reportFixClick(fixItems.size(), fixItems.toString());
        // Both are recorded when the dialog opens, so reportCompletedTasks reports wallpaper or
        // overlay only if it was unfixed beforehand.
        wallpaperCheckPending = !wallpaperMgr.isLiveWallpaperRunning();
        overlayCheckPending = !autoTaskMgr.isTypeComplete(IAutoTaskMgr.VALUE_STRING_TYPE_ALERT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the page stops any polling started by an item click.
        stopPollTimer();
        // 自动修复任务进行中
        if (permissionFailPending) return;

        // Autostart cannot be polled, since startPolling skips that type, so the user is asked on
        // return whether it was set.
        if (autoStartPending) {
            // 跳转设置界面，增加是否已经设置的弹窗
            new PermissionEnsureDialog(FixPermissionActivity.this, "自启动", IAutoTaskMgr.VALUE_STRING_TYPE_AUTOSTART, this::onAutoStartResult).show(true, false);
            autoStartPending = false;
        } else {
            refreshFixList();
        }
    }

    void refreshFixList() {
        autoTaskMgr.refreshFixListAsync();
    }

    void reportCompletedTasks() {
        // Every type that is complete is reported on each call, even if it was already complete
        // before the task.
        List<RulesBean.RuleItemsBean> taskList = autoTaskMgr.getTaskList();
        if (taskList != null) {
            for (RulesBean.RuleItemsBean item : taskList) {
                if (autoTaskMgr.isTypeComplete(item.getType())) {
                    TypeReporter.reportTaskFixed(item.getType());
                }
            }
        }

        // Wallpaper and overlay are reported at most once per guide dialog, because each flag is
        // cleared on its first report.
        if (wallpaperCheckPending) {
            if (wallpaperMgr.isLiveWallpaperRunning()) {
                wallpaperCheckPending = false;
                TypeReporter.reportTaskFixed(IAutoTaskMgr.VALUE_STRING_TYPE_WALLPAPER);
            }
        }

        if (overlayCheckPending) {
            if (autoTaskMgr.isTypeComplete(IAutoTaskMgr.VALUE_STRING_TYPE_ALERT)) {
                overlayCheckPending = false;
                TypeReporter.reportTaskFixed(IAutoTaskMgr.VALUE_STRING_TYPE_ALERT);
            }
        }
    }

    private void onAutoStartResult(Boolean confirmed) {
        // Only a confirmed answer refreshes the list and reports the manual autostart fix; a
        // denial changes nothing.
        if (confirmed) {
            refreshFixList();
            TypeReporter.reportManualFixed(IAutoTaskMgr.VALUE_STRING_TYPE_AUTOSTART);
        }
    }

    public static class FixItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleText;
        public TextView subText;
        public TextView itemFixText;

        public FixItemViewHolder(@NonNull View itemView) {
            super(itemView);

            subText = itemView.findViewById(R.id.tv_sub);
            titleText = itemView.findViewById(R.id.tv_title);
            iconView = itemView.findViewById(R.id.iv_icon);
            itemFixText = itemView.findViewById(R.id.tv_item_fix);
        }
    }

    public class FixItemAdapter extends RecyclerView.Adapter<FixItemViewHolder> {

        @Override
        public int getItemCount() {
            // Reads the current fixItems field, so after the callback swaps the list,
            // notifyDataSetChanged shows the new one.
            return fixItems.size();
        }

        @NonNull
        @Override
        public FixItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_fix, parent, false);
            return new FixItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FixItemViewHolder holder, int position) {
            FixItem item = fixItems.get(position);
            // The null check lets an item layout without tv_item_fix bind without crashing.
            if (holder.itemFixText != null) {
                holder.itemFixText.setText(uiConfig.getItemFixText());
            }
            holder.iconView.setImageResource(item.res);
            holder.titleText.setText(item.title);
            holder.subText.setText(item.sub);
            holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
        }

        private void onItemClicked(FixItem item, View view) {
            // Only an autostart item sets autoStartPending, which makes the next onResume ask for
            // confirmation.
            if (IAutoTaskMgr.VALUE_STRING_TYPE_AUTOSTART.equals(item.type)) {
                autoStartPending = true; // 标记正在进行自启动过程
            }
            wallpaperPending = true; //准备检测壁纸状态
            // Clearing these makes the next list refresh report the single fixed item rather than
            // a task result or fail dialog.
            reportPending = false;
            permissionFailPending = false; // 非任务流程的各个修复页面
            item.onClick(view);
            startPolling(item.type);
        }
    }

    private void startPolling(String type) {
        // Empty types and autostart are not polled; autostart is confirmed by the dialog in
        // onResume.
        if (TextUtils.isEmpty(type) || TextUtils.equals(IAutoTaskMgr.VALUE_STRING_TYPE_AUTOSTART, type)) {
            return;
        }
        stopPollTimer();
        pollTimer = TimerHelper.createTimer();
        AtomicInteger counter = new AtomicInteger();
        // Checks once a second whether the clicked type became complete while the user is on its
        // settings page.
        pollTimer.start(1000, 1000, elapsed -> {
            // The 61st tick, about 61 seconds in, stops the timer, but that tick still runs the
            // completion check below.
            if (counter.incrementAndGet() > 60) {
                stopPollTimer();
            }
            if (autoTaskMgr.isTypeComplete(type)) {
                stopPollTimer();
                // On completion the page is started again to bring the user back from settings; on
                // MIUI a second start is issued through ActivityStarter.
                start(FixPermissionActivity.this, "");
                if (UtilsRom.isMiui()) {
                    ActivityStarter.startActivity(FixPermissionActivity.this, new Intent(FixPermissionActivity.this, FixPermissionActivity.class));
                }
                TypeReporter.reportManualFixed(type);
            }
        });
    }

    private void stopPollTimer() {
        // Nulling the field makes repeated calls harmless, which matters because onResume,
        // startPolling, the timer and onDestroy all call this.
        if (pollTimer != null) {
            pollTimer.stop();
            pollTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are removed and the poll stopped so nothing calls into this destroyed
        // activity; the null checks cover a destroy before setupManagers ran.
        super.onDestroy();
        stopPollTimer();
        if (autoTaskMgr != null) {
            autoTaskMgr.removeListener(autoTaskListener);
        }
        if (wallpaperMgr != null) {
            wallpaperMgr.removeListener(wallpaperListener);
        }
    }
}
