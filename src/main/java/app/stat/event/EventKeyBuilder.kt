/*
 * Builds an event key by joining a base key, an optional suffix and each JSON value with
 * underscores. Key "a", suffix "b" and {"x":1} give "a_b_1". The show_id value never reaches the
 * key.
 */
package app.stat.event

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

/**
 *@Description 详细定义含业务字段的 event key
 */
object EventKeyBuilder {
    const val SHOW_ID_KEY = "show_id"
    const val SEPARATOR = "_"
    fun buildKey(key1: String, suffix: String?, json: JSONObject?): String {
        val builder = StringBuilder(key1)
        // An empty or null suffix adds nothing, so no stray separator appears.
        if (!TextUtils.isEmpty(suffix)) {
            builder.append(SEPARATOR).append(suffix)
        }
        if (json == null) return builder.toString()
        // Only values are appended, in the JSONObject's key order.
        val keys = json.keys()
        while (keys.hasNext()) {
            try {
                val next = keys.next()
                val value = json[next]
                if (SHOW_ID_KEY == next) {
                    val map = HashMap<String, String>()
                    map[next] = value.toString()
                } else {
                    builder.append(SEPARATOR).append(value.toString())
                }
            } catch (e: JSONException) {
                // A failing key is printed and skipped while the loop goes on.
                e.printStackTrace()
            }
        }
        return builder.toString()
    }
}
