// Stand-in for the maker's wallpaper SDK (cm.wallpaper): reads the current live wallpaper from
// WallpaperManager, and tells its listeners when the system reports a new wallpaper.
package cm.wallpaper.core;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;

public class WallpaperMgr extends CMObserver<IWallpaperMgrListener> implements IWallpaperMgr {
    private boolean mRunning = isLiveWallpaperRunning();

    public WallpaperMgr() {
        CMLibFactory.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean running = isLiveWallpaperRunning();
                boolean diff = running && !mRunning;
                mRunning = running;
                notifyListener(listener -> listener.onWallpaperChanged(diff));
            }
        }, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    public boolean isLiveWallpaperRunning() {
        Context app = CMLibFactory.getApplication();
        WallpaperInfo info = WallpaperManager.getInstance(app).getWallpaperInfo();
        return info != null && app.getPackageName().equals(info.getPackageName());
    }
}
