package com.evvetec.permission.core.accessibilityservice.impl;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import cm.belrito.core.MyFactory;
import com.evvetec.permission.core.autoTask.intf.IAutoTaskMgr;

import lib.permission.fix.core.intf.handler.AccessibilityHandler;

/**
 * System-bound accessibility service that forwards its lifecycle and events to the factory's
 * AccessibilityHandler and IAutoTaskMgr.
 */
public class AccessibilityServices extends AccessibilityService {
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Each event goes to the handler first, then to the task manager together with this
        // service.
        AccessibilityHandler accessibilityHandler = MyFactory.getInstance().createInstance(AccessibilityHandler.class);
        accessibilityHandler.handleEvent(event);
        IAutoTaskMgr autoTaskMgr = MyFactory.getInstance().createInstance(IAutoTaskMgr.class);
        autoTaskMgr.onAccessibilityEvent(event, this);
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onDestroy() {
        // Only the handler is released here; the task manager gets no teardown call.
        AccessibilityHandler accessibilityHandler = MyFactory.getInstance().createInstance(AccessibilityHandler.class);
        accessibilityHandler.release();
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        // The handler's init runs before the task manager is given the connected service.
        AccessibilityHandler accessibilityHandler = MyFactory.getInstance().createInstance(AccessibilityHandler.class);
        accessibilityHandler.init();
        IAutoTaskMgr autoTaskMgr = MyFactory.getInstance().createInstance(IAutoTaskMgr.class);
        autoTaskMgr.onServiceConnected(this);
    }
}
