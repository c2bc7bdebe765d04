// Stand-in for the maker's cm.logic SDK: the application base. It takes the init config and loads
// the cloud config that the config manager holds.
package cm.logic.tool;

import android.app.Application;

import cm.lib.CMLibFactory;
import cm.logic.utils.CMInitConfig;
import cm.logic.utils.UtilsLogic;

public abstract class CMApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        CMLibFactory.setApplication(this);
        UtilsLogic.sChannel = getInitConfig().channel;
        requestAd();
        loadConfig(false);
    }

    public abstract void requestAd();

    public abstract CMInitConfig getInitConfig();

    public abstract void loadConfig(boolean isRemote);
}
