// Stand-in for the maker's cm.lib SDK: a device id, made once per install and kept.
package cm.lib.utils;

import android.content.Context;

import java.util.UUID;

public class UtilsEnv {
    public static String getPhoneID(Context context) {
        String id = UtilsMMkv.getString("device_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            UtilsMMkv.putString("device_id", id);
        }
        return id;
    }
}
