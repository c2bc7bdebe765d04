// Stand-in for the maker's cm.logic SDK: the registry of its managers (splash, cloud config).
package cm.logic;

import java.util.HashMap;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;
import cm.logic.core.activeTT.IActiveTTManager;
import cm.logic.core.config.im.ConfigMgr;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.core.splash.ISplashMgr;
import cm.logic.core.splash.SplashMgr;

public class CMLogicFactory extends CMFactory {
    private static final CMLogicFactory sInstance = new CMLogicFactory();

    private CMLogicFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
        register(ISplashMgr.class, SplashMgr.class);
        register(IConfigMgr.class, ConfigMgr.class);
        register(IActiveTTManager.class, IActiveTTManager.ActiveTTManager.class);
    }

    private void register(Class<?> interfaceClass, Class<?> implementClass) {
        mCMFactoryInterfaceMap.put(interfaceClass,
                new CMFactoryImplementMap(new Class<?>[]{implementClass}, new ICMObj[1]));
    }

    public static CMLogicFactory getInstance() {
        return sInstance;
    }
}
