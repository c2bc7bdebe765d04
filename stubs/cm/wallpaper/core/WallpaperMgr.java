// Stand-in for the maker's wallpaper SDK (cm.wallpaper): reads whether the app's live wallpaper is
// the current one from WallpaperManager, and tells its listeners when the system reports a new wallpaper.
package cm.wallpaper.core;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.wallpaper.WallpaperService;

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

    /** Without a wallpaper service of its own, the app's live wallpaper can't be running. */
    @Override
    public boolean isLiveWallpaperRunning() {
        Context app = CMLibFactory.getApplication();
        Intent own = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        if (app.getPackageManager().queryIntentServices(own, 0).isEmpty()) {
            return false;
        }
        WallpaperInfo info = WallpaperManager.getInstance(app).getWallpaperInfo();
        return info != null && app.getPackageName().equals(info.getPackageName());
    }
}
