// Stand-in for the maker's cm.logic SDK: no cloud config server is reached; a config is only
// the one handed to setConfig.
package cm.logic.core.config.im;

import org.json.JSONObject;

import cm.logic.core.config.in.IConfigMgr;

public class ConfigMgr implements IConfigMgr {
    private JSONObject config;

    @Override
    public JSONObject getConfig() {
        return config;
    }

    @Override
    public void setConfig(JSONObject config) {
        this.config = config;
    }
}
