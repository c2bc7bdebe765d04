// Stand-in for the maker's wallpaper SDK (cm.wallpaper): told when the live wallpaper state changes.
package cm.wallpaper.core;

public interface IWallpaperMgrListener {
    /** diff: the app's live wallpaper is now running and was not before. */
    void onWallpaperChanged(boolean diff);
}
