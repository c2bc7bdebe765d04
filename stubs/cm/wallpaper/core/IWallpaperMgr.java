// Stand-in for the maker's wallpaper SDK (cm.wallpaper): whether the app's live wallpaper is set.
package cm.wallpaper.core;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface IWallpaperMgr extends ICMMgr, ICMObserver<IWallpaperMgrListener> {
    boolean isLiveWallpaperRunning();
}
