// Stand-in for the maker's scene SDK: the scene settings the lock screens read.
package cm.scene2.core.scene;

import cm.lib.core.in.ICMMgr;

public interface ISceneMgr extends ICMMgr {
    /** The news channels of the lock screen's news list. */
    String[] getBaiduNewsChannelArr();
}
