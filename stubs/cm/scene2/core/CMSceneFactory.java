// Stand-in for the maker's scene SDK: its factory, which is only a registry, so it hands out the app's one
// registry (cm.belrito.core.MyFactory), where the scene managers are registered.
package cm.scene2.core;

import cm.belrito.core.MyFactory;
import cm.lib.core.in.ICMFactory;

public class CMSceneFactory {
    public static ICMFactory getInstance() {
        return MyFactory.getInstance();
    }
}
