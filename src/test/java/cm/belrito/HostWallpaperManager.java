package cm.belrito;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names a class of Android SDK 36 and so can't load on SDK 35;
 * this one takes its place on the host (robolectric.properties): the device's wallpaper is the drawable a test
 * gives, none at first.
 */
@Implements(WallpaperManager.class)
public class HostWallpaperManager {
    public static Drawable wallpaper;

    @Implementation
    protected Drawable getDrawable() {
        return wallpaper;
    }
}
