// Stand-in for the app's content server: the users, one per device_id, numbered as they first call.
package contentserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class Devices {
    private static final Map<String, Integer> IDS = new HashMap<>();

    private Devices() {
    }

    /** The calling device (field device_id of every request's envelope). */
    static synchronized String id(JSONObject params) throws ContentServer.ApiError {
        String device = params.optString("device_id", "");
        if (device.isEmpty()) {
            throw new ContentServer.ApiError(1000, "参数错误");
        }
        IDS.computeIfAbsent(device, d -> IDS.size() + 1);
        return device;
    }

    static synchronized int userId(String device) {
        return IDS.get(device);
    }

    static String name(String device) {
        return "用户" + userId(device);
    }
}
