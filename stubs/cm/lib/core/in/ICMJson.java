// Stand-in for the maker's cm.lib SDK: an object that reads and writes itself as JSON.
package cm.lib.core.in;

import org.json.JSONObject;

public interface ICMJson {
    void Deserialization(JSONObject jo);

    JSONObject Serialization();
}
