package com.evvetec.permission.core;

import android.app.Application;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;

import com.evvetec.permission.core.autoTask.intf.IAutoTaskMgr;

import java.util.HashMap;

import lib.permission.fix.core.intf.handler.AccessibilityHandler;
import lib.permission.fix.core.intf.handler.PermissionStateHandler;
import lib.permission.fix.core.intf.handler.PermissionTaskHolder;
import lib.permission.fix.core.intf.handler.PermissionTaskListener;
import lib.permission.fix.core.impl.handler.AccessibilityHandlerImpl;
import lib.permission.fix.core.impl.handler.PermissionStateHandlerImpl;
import lib.permission.fix.core.impl.handler.PermissionStateImplA;
import lib.permission.fix.core.impl.handler.PermissionStateImplB;
import lib.permission.fix.core.impl.handler.PermissionTaskListenerImpl;
import lib.permission.fix.core.autotask.manager.AutoTaskManager;

/**
 * Registry mapping each interface to its implementation classes; the createInstance lookups in
 * these files read the map filled in the constructor.
 */
public class CMPermissionFactory extends CMFactory {

    /**
     * Null until setApplication is called; getApplication returns whatever was last set.
     */
    public static Application sApplication;
    public static CMPermissionFactory sInstance;

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        CMPermissionFactory.sApplication = application;
    }

    /**
     * Lazily creates the shared factory on first call; every caller in these files goes through
     * this one instance.
     */
    public static CMPermissionFactory getInstance() {
        if (sInstance == null) {
            sInstance = new CMPermissionFactory();
        }
        return sInstance;
    }

    /**
     * Each entry pairs an interface with its implementation classes and a matching ICMObj slot,
     * here left null.
     */
    public CMPermissionFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
        mCMFactoryInterfaceMap.put(IAutoTaskMgr.class,
                new CMFactoryImplementMap(new Class[]{
                        AutoTaskManager.class
                }, new ICMObj[]{
                        null
                }));
        mCMFactoryInterfaceMap.put(AccessibilityHandler.class, new CMFactoryImplementMap(new Class[]{
                AccessibilityHandlerImpl.class
        }, new ICMObj[]{
                null
        }));
        mCMFactoryInterfaceMap.put(PermissionStateHandler.class, new CMFactoryImplementMap(new Class[]{
                PermissionStateHandlerImpl.class
        }, new ICMObj[]{
                null
        }));
        // The only entry that lists two implementation classes.
        mCMFactoryInterfaceMap.put(PermissionTaskHolder.class, new CMFactoryImplementMap(new Class[]{
                PermissionStateImplA.class,
                PermissionStateImplB.class
        }, new ICMObj[]{
                null,
                null
        }));
        mCMFactoryInterfaceMap.put(PermissionTaskListener.class, new CMFactoryImplementMap(new Class[]{
                PermissionTaskListenerImpl.class
        }, new ICMObj[]{
                null
        }));
    }
}
