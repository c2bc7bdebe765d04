// Stand-in for the maker's scene SDK: set while a lock screen is starting (the SDK's ads wait for it).
package kit.scene.core.state;

public class LockState {
    public static boolean isStarting;
}
