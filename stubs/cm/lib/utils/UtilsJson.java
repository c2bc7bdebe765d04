// Stand-in for the maker's cm.lib SDK: JSON helpers and the factories that create the objects read from JSON.
package cm.lib.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cm.lib.core.in.ICMFactory;

public class UtilsJson {
    private static final List<ICMFactory> sFactories = new ArrayList<>();

    public static void addFactory(ICMFactory factory) {
        if (factory != null && !sFactories.contains(factory)) {
            sFactories.add(factory);
        }
    }

    public static void JsonSerialization(JSONObject jo, String key, Object value) {
        try {
            jo.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Reads the array under key into list; items of another type than itemClass are skipped. */
    public static <T> void JsonUnserialization(JSONObject jo, String key, List<T> list, Class<T> itemClass,
                                               Object unused1, Object unused2) {
        JSONArray array = jo == null ? null : jo.optJSONArray(key);
        if (array == null || list == null) {
            return;
        }
        list.clear();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (itemClass.isInstance(item)) {
                list.add(itemClass.cast(item));
            }
        }
    }
}
