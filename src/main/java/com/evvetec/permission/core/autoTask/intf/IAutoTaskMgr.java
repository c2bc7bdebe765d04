package com.evvetec.permission.core.autoTask.intf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.evvetec.permission.bean.FixItem;
import com.evvetec.permission.bean.RulesBean;

import java.util.List;

/**
 * Drives the automatic permission-fix tasks; observers register as IAutoTaskMgrListener.
 */
public interface IAutoTaskMgr extends ICMMgr, ICMObserver<IAutoTaskMgrListener> {
    /**
     * Type keys for setTypeComplete and isTypeComplete; PermissionEnsureDialog passes its
     * permissionType to setTypeComplete on confirm.
     */
    String VALUE_STRING_TYPE_AUTOSTART = "AutoStart";
    String VALUE_STRING_TYPE_ALERT = "DrawOverlay";
    String VALUE_STRING_TYPE_BATTERY = "IgnoreBatteryOptimization";
    String VALUE_STRING_TYPE_NOTIFICATION = "AccessNotifications";
    String VALUE_STRING_TYPE_USAGE = "UsageAccess";
    String VALUE_STRING_TYPE_WALLPAPER = "Wallpaper";


    void refreshFixListAsync();

    void setActivity(Activity activity);

    void startAutoStartPage(Context context);

    boolean isSupport(String type);

    boolean isSupport();

    boolean canShowBottomButton();

    /**
     * Called for every event the accessibility service receives, together with that service.
     */
    void onAccessibilityEvent(AccessibilityEvent accessibilityEvent, AccessibilityService accessibilityService);

    /**
     * Called when the accessibility service connects, after the handler's init.
     */
    void onServiceConnected(AccessibilityService accessibilityService);

    void startTask();

    List<RulesBean.RuleItemsBean> getTaskList();

    List<FixItem>  getFixList();

    void finishTask();

    void changeBottomButton();

    void backAndNext(AccessibilityService accessibilityService);

    void next(AccessibilityService accessibilityService);

    void setTypeComplete(String type);

    boolean isTypeComplete(String type);
}
