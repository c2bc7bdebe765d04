/*
 * Base for per-page event trackers. Subclasses supply a page name and call log, which writes the
 * event locally and forwards it to EventReporter under that page.
 */
package app.stat.event

import android.os.Bundle
import cm.lib.utils.UtilsLog
import org.json.JSONObject

abstract class BaseEventLogger() {
    companion object {
        const val KEY_SHOW_ID = "show_id"

        const val KEY_FROM = "from"
    }

    abstract fun getPageName(): String

    /**
     * show_id is always set, and from only when it is non-empty. A put failure is swallowed,
     * leaving whatever was already added.
     */
    fun wrapContent(id: String, from: String = ""): JSONObject {
        return JSONObject().apply {
            try {
                put(KEY_SHOW_ID, id)
                if (from.isNotEmpty()) {
                    put(KEY_FROM, from)
                }
            } catch (_: Exception) {
            }
        }
    }


    fun bundleToJson(bundle: Bundle): JSONObject {
        val json = JSONObject()
        val keys = bundle.keySet()
        if (keys != null) {
            for (key in keys) {
                // Each value is stored as its string form, and a null value becomes an empty
                // string.
                val value = bundle.get(key)?.toString() ?: ""
                json.put(key, value)
            }
        }
        return json
    }

    fun log(key: String, json: JSONObject? = null) {
        // Empty event keys are dropped before either sink sees them.
        if (key.isEmpty()) return
        UtilsLog.log(getPageName(), key, json)
        EventReporter.report(getPageName(), key, json)
    }
}
