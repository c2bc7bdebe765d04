// Stand-in for the maker's wallpaper SDK (cm.wallpaper): the registry of its wallpaper manager.
package cm.wallpaper;

import java.util.HashMap;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;
import cm.wallpaper.core.IWallpaperMgr;
import cm.wallpaper.core.WallpaperMgr;

public class CMWallpaperFactory extends CMFactory {
    private static final CMWallpaperFactory sInstance = new CMWallpaperFactory();

    private CMWallpaperFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
        mCMFactoryInterfaceMap.put(IWallpaperMgr.class,
                new CMFactoryImplementMap(new Class<?>[]{WallpaperMgr.class}, new ICMObj[1]));
    }

    public static CMWallpaperFactory getInstance() {
        return sInstance;
    }
}
