/*
 * Stores per-platform SDK credentials read from a JSON config. Deserialization walks the "ids"
 * array and files each entry object under its "platform" string. Each getter then looks up that
 * object and reads one field from it. Until Deserialization has run, every lookup returns null.
 */
package cm.tt.cmmediationchina.core.im;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.tt.cmmediationchina.core.in.IAdSdkParamsManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSdkParamsMgr implements IAdSdkParamsManager {

    public static final String APP_ID = "app_id";
    public static final String APP_SECRET = "app_secret";
    public static final String APP_KEY = "app_key";

    /**
     * Values are whole entry objects, so any field an entry carries can be read through getParam,
     * not only the three named keys.
     */
    public Map<String, JSONObject> platformParams;

    public AdSdkParamsMgr() {
        this.platformParams = new HashMap<>();
    }

    @Nullable
    @Override
    public String getAppId(@NonNull String platform) {
        return getParam(platform, APP_ID);
    }

    @Override
    public void Deserialization(JSONObject jo) {
        if (jo == null) {
            return;
        }

        JSONArray ja = jo.optJSONArray("ids");
        if (ja == null) {
            return;
        }

        for (int i = 0; i < ja.length(); i++) {
            try {
                // getJSONObject throws for an element that is not an object; the catch logs it and
                // moves on, so one bad element does not drop the entries after it.
                JSONObject o = ja.getJSONObject(i);
                String platform = o.optString("platform");
                if (!TextUtils.isEmpty(platform)) {
                    // Entries with an empty or missing platform are skipped; a later entry for the
                    // same platform replaces the earlier one.
                    platformParams.put(platform, o);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public String getAppSecret(@NonNull String platform) {
        return getParam(platform, APP_SECRET);
    }

    @Nullable
    @Override
    public String getAppKey(@NonNull String platform) {
        return getParam(platform, APP_KEY);
    }

    @Nullable
    @Override
    public String getParam(@NonNull String platform, @NonNull String key) {
        JSONObject jo = this.platformParams.get(platform);
        if (jo == null) {
            return null;
        }
        // Null means only that the platform is unknown; a known platform lacking the key gives
        // optString's empty string instead.
        return jo.optString(key);
    }

    @Override
    public JSONObject Serialization() {
        return null;
    }
}
