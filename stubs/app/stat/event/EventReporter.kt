// Stand-in for the statistics SDK's event reporter: no statistics server is reached; each event is
// written to the log under its page.
package app.stat.event

import cm.lib.utils.UtilsLog
import org.json.JSONObject

object EventReporter {
    fun report(page: String, key: String, json: JSONObject?) {
        UtilsLog.logI("EventReporter", "$page $key ${json ?: ""}")
    }
}
