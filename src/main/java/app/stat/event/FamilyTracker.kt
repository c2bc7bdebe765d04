/*
 * Reports events of the family page under the page name family. These are task show and click, red
 * packet show and click with kind 0 or 1, and a finish event that carries the score.
 */
package app.stat.event

import org.json.JSONObject

object FamilyTracker : BaseEventLogger() {

    // ---------- Page ----------
    const val PAGE_FAMILY = "family"

    // ---------- Task ----------
    const val EVENT_TASK_SHOW = "task_show"
    const val EVENT_TASK_CLICK = "task_click"

    // ---------- Red Packet ----------
    const val EVENT_RED_SHOW = "red_show"
    const val EVENT_RED_CLICK = "red_click"

    const val KEY_KIND = "kind"
    const val VALUE_ZERO = "0"
    const val VALUE_ONE = "1"

    // ---------- Score ----------
    const val EVENT_FINISH = "finish"
    const val KEY_SCORE = "score"

    // ---------- Task ----------

    fun showTask() {
        log(EVENT_TASK_SHOW)
    }

    fun clickTask() {
        log(EVENT_TASK_CLICK)
    }

    // ---------- Red Packet ----------

    fun showRedPacket() {
        log(EVENT_RED_SHOW)
    }

    fun reportRedClickZero() = reportRedClick(VALUE_ZERO)
    fun reportRedClickOne() = reportRedClick(VALUE_ONE)

    private fun reportRedClick(kind: String) {
        log(EVENT_RED_CLICK, JSONObject().apply {
            put(KEY_KIND, kind)
        })
    }

    // ---------- Score ----------
    fun reportScore(score: Int) {
        // Unlike the string payloads elsewhere, score goes in as a JSON number, so 7 is sent as 7
        // rather than "7".
        log(EVENT_FINISH, JSONObject().apply {
            put(KEY_SCORE, score)
        })
    }

    // ---------- Page ----------
    override fun getPageName(): String = PAGE_FAMILY
}
