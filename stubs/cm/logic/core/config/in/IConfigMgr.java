// Stand-in for the maker's cm.logic SDK: the cloud config last loaded (null until one is loaded).
package cm.logic.core.config.in;

import org.json.JSONObject;

import cm.lib.core.in.ICMMgr;

public interface IConfigMgr extends ICMMgr {
    JSONObject getConfig();

    void setConfig(JSONObject config);
}
