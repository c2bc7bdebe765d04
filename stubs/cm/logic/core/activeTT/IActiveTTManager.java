// Stand-in for the maker's cm.logic SDK: the activation reporter. No activation server is
// reached; it counts the splash loads it was asked to post.
package cm.logic.core.activeTT;

import cm.lib.core.in.ICMMgr;

public interface IActiveTTManager extends ICMMgr {
    @Deprecated
    void postLoadSplash();

    class ActiveTTManager implements IActiveTTManager {
        public int postedSplashLoads;

        @Override
        public void postLoadSplash() {
            postedSplashLoads++;
        }
    }
}
