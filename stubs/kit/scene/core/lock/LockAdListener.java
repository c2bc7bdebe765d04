// Stand-in for the maker's scene SDK: what the lock-screen ad manager tells the page. onProgressChanged gets
// BATTERY_CHARGING with the battery percent while charging, else BATTERY_NOT_CHARGING with the memory percent.
package kit.scene.core.lock;

public class LockAdListener {
    public static final int BATTERY_CHARGING = 1000;
    public static final int BATTERY_NOT_CHARGING = 1001;

    public void onTimeChanged() {
    }

    public void onProgressChanged(int batteryState, int percent) {
    }
}
