// Stand-in for the maker's cm.logic SDK: the splash manager.
package cm.logic.core.splash;

import android.content.Intent;

import java.util.List;

import cm.lib.core.in.ICMMgr;

public interface ISplashMgr extends ICMMgr {
    /** Set by the manager on a splash it starts itself when the app comes back from the background. */
    String EXTRA_HOT_START = "splash_hot_start";

    void init(long backgroundTime);

    List<String> getCustomActivityList();

    void setCustomActivityList(List<String> list);

    /** True when the splash was started by this manager, so the splash only has to close. */
    boolean dealIntent(Intent intent);
}
