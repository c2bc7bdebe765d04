/*
 * Writes analytics events through UtilsLog and turns an event name, tag and parameter values into
 * an underscore-joined key.
 */
package app.elder.news

import android.text.TextUtils
import cm.lib.utils.UtilsLog
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * Logs events and builds their event keys.
 */
object EventLogger {

    /**
     * The parameters are copied into a JSONObject; with no map, null goes to both the log call and
     * buildEventKey.
     */
    private fun logEvent(eventName: String, tag: String?, params: Map<String, String>? = null) {
        val json: JSONObject?
        if (params != null) {
            json = JSONObject()
            for ((key, value) in params) {
                json.put(key, value)
            }
        } else {
            json = null
        }
        UtilsLog.log(eventName, tag, json)
        buildEventKey(eventName, tag, json)
    }

    /**
     * Builds the event key from the name, the tag and the parameter values.
     * A parameter whose key is "show_id" is left out of the key.
     */
    fun buildEventKey(eventName: String, tag: String?, params: JSONObject?) {
        val sb = StringBuilder()
        sb.append(eventName)
        // isEmpty covers both a null and an empty tag, so in either case no tag segment is added.
        if (!TextUtils.isEmpty(tag)) {
            sb.append("_").append(tag)
        }
        if (params != null) {
            // Values are appended in the JSONObject's key order: name "open", tag "home" and
            // {"page": "3"} build "open_home_3".
            val keys = params.keys()
            while (keys.hasNext()) {
                try {
                    val key = keys.next()
                    val value = params.get(key)
                    if ("show_id" == key) {
                        if (value != null) {
                            HashMap<String, String>()[key] = value.toString()
                        }
                        continue
                    }
                    if (value != null) {
                        sb.append("_").append(value.toString())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun reset() {
    }
}
