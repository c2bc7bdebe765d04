// Stand-in for the maker's cm.lib SDK: holds the application and creates the SDK's shared tools.
package cm.lib;

import android.app.Application;

import java.util.HashMap;

import cm.lib.core.im.CMABTest;
import cm.lib.core.im.CMFactory;
import cm.lib.core.im.CMHttp;
import cm.lib.core.im.CMThreadPool;
import cm.lib.core.im.CMTimer;
import cm.lib.core.in.ICMABTest;
import cm.lib.core.in.ICMHttp;
import cm.lib.core.in.ICMObj;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMTimer;

public class CMLibFactory extends CMFactory {
    private static final CMLibFactory sInstance = new CMLibFactory();
    private static Application sApplication;

    private CMLibFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
        register(ICMHttp.class, CMHttp.class);
        register(ICMABTest.class, CMABTest.class);
        register(ICMThreadPool.class, CMThreadPool.class);
        // a new timer per createInstance (no shared instance)
        mCMFactoryInterfaceMap.put(ICMTimer.class, new CMFactoryImplementMap(new Class<?>[]{CMTimer.class}, null));
    }

    private void register(Class<?> interfaceClass, Class<?> implementClass) {
        mCMFactoryInterfaceMap.put(interfaceClass,
                new CMFactoryImplementMap(new Class<?>[]{implementClass}, new ICMObj[1]));
    }

    public static CMLibFactory getInstance() {
        return sInstance;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
