/*
 * Reports events of the location page under the page name location. These are red packet show and
 * click with kind 0 or 1, an earnings finish event, and send click and send finish. Only the red
 * click and finish events carry a payload.
 */
package app.stat.event

import org.json.JSONObject

object LocationTracker : BaseEventLogger() {

    // ---------- Page ----------
    const val PAGE_LOCATION = "location"

    // ---------- Red Packet ----------
    const val EVENT_RED_SHOW = "red_show"
    const val EVENT_RED_CLICK = "red_click"

    const val KEY_KIND = "kind"
    const val VALUE_ZERO = "0"
    const val VALUE_ONE = "1"

    // ---------- Earnings ----------
    const val EVENT_FINISH = "finish"
    const val KEY_SCORE = "score"
    const val VALUE_SCORE_ZERO = "0"

    // ---------- Send ----------
    const val EVENT_SEND_CLICK = "send_click"
    const val EVENT_SEND_FINISH = "send_finish"

    // ---------- Red Packet ----------

    fun showRed() {
        log(EVENT_RED_SHOW)
    }

    fun reportRedClickZero() = reportRedClick(VALUE_ZERO)
    fun reportRedClickOne() = reportRedClick(VALUE_ONE)

    private fun reportRedClick(kind: String) {
        log(EVENT_RED_CLICK, JSONObject().apply {
            put(KEY_KIND, kind)
        })
    }

    // ---------- Earnings ----------
    fun reportFinish() {
        // The score field is always the constant "0", and no caller value reaches it.
        log(EVENT_FINISH, JSONObject().apply {
            put(KEY_SCORE, VALUE_SCORE_ZERO)
        })
    }

    // ---------- Send ----------
    fun clickSend() {
        log(EVENT_SEND_CLICK)
    }

    fun finishSend() {
        log(EVENT_SEND_FINISH)
    }

    // ---------- Page ----------
    override fun getPageName(): String = PAGE_LOCATION
}
