// Stand-in for the app's content server: popularity per user (popularity/*). Each raise adds 100,
// each lowering takes 100 (not below 0); the ranking orders the users by it.
package contentserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class PopularityApi {
    static final int STEP = 100;
    private static final Map<String, Integer> VALUES = new HashMap<>();

    private PopularityApi() {
    }

    static void register() {
        ContentServer.register("popularity/value", PopularityApi::change);
        ContentServer.register("popularity/ranking", PopularityApi::ranking);
    }

    private static List<String> ranked() {
        List<String> devices = new ArrayList<>(VALUES.keySet());
        devices.sort((a, b) -> VALUES.get(b) != VALUES.get(a).intValue() ? VALUES.get(b) - VALUES.get(a)
                : Devices.userId(a) - Devices.userId(b));
        return devices;
    }

    private static JSONObject entry(String device, int rank) {
        return Json.obj("user_ranking", rank, "user_alias", Devices.name(device),
                "user_photo", "", "user_popularity", VALUES.get(device));
    }

    /** sub_add 1 raises, 0 lowers; the reply is the user's own entry. */
    private static synchronized Object change(JSONObject params) throws ContentServer.ApiError {
        String device = Devices.id(params);
        int step = params.optInt("sub_add", 1) == 1 ? STEP : -STEP;
        VALUES.put(device, Math.max(0, VALUES.getOrDefault(device, 0) + step));
        return entry(device, ranked().indexOf(device) + 1);
    }

    /** The first total_num users, and the caller's own popularity. */
    private static synchronized Object ranking(JSONObject params) throws ContentServer.ApiError {
        String device = Devices.id(params);
        VALUES.putIfAbsent(device, 0);
        JSONArray list = new JSONArray();
        List<String> ranked = ranked();
        for (int i = 0; i < Math.min(params.optInt("total_num", 100), ranked.size()); i++) {
            list.put(entry(ranked.get(i), i + 1));
        }
        return Json.obj("user_popularity", VALUES.get(device), "list", list);
    }
}
