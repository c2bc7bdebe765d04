// Stand-in for the app's content server: org.json without its checked exceptions, for the APIs here.
package contentserver;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Json {
    private Json() {
    }

    /** An object from key, value, key, value, ... */
    static JSONObject obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return new JSONObject(map);
    }

    static JSONArray array(String text) {
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
