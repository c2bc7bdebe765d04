// Stand-in for the maker's cm.lib SDK: an interface-to-implementation registry that creates
// one shared instance per registered implementation (a new one each time where no instance slots are given).
package cm.lib.core.im;

import java.util.HashMap;
import java.util.Map;

import cm.lib.core.in.ICMFactory;
import cm.lib.core.in.ICMObj;

public class CMFactory implements ICMFactory {
    protected Map<Class<?>, CMFactoryImplementMap> mCMFactoryInterfaceMap = new HashMap<>();

    @Override
    public <T> T createInstance(Class<T> interfaceClass) {
        CMFactoryImplementMap map = mCMFactoryInterfaceMap.get(interfaceClass);
        if (map == null || map.mClasses.length == 0) {
            return null;
        }
        return create(interfaceClass, map, 0);
    }

    @Override
    public <T> T createInstance(Class<T> interfaceClass, Class<?> implementClass) {
        CMFactoryImplementMap map = mCMFactoryInterfaceMap.get(interfaceClass);
        if (map == null) {
            return null;
        }
        for (int i = 0; i < map.mClasses.length; i++) {
            if (map.mClasses[i] == implementClass) {
                return create(interfaceClass, map, i);
            }
        }
        return null;
    }

    private <T> T create(Class<T> interfaceClass, CMFactoryImplementMap map, int index) {
        synchronized (map) {
            if (map.mObjs == null) {
                return interfaceClass.cast(newInstance(map.mClasses[index]));
            }
            if (map.mObjs[index] == null) {
                map.mObjs[index] = newInstance(map.mClasses[index]);
            }
            return interfaceClass.cast(map.mObjs[index]);
        }
    }

    private static ICMObj newInstance(Class<?> implementClass) {
        try {
            return (ICMObj) implementClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + implementClass, e);
        }
    }

    public static class CMFactoryImplementMap {
        public final Class<?>[] mClasses;
        public final ICMObj[] mObjs;

        public CMFactoryImplementMap(Class<?>[] classes, ICMObj[] objs) {
            mClasses = classes;
            mObjs = objs;
        }
    }
}
