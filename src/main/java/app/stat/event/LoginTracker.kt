/*
 * Reports login page events under the page name login. These are show, click, and a result event
 * whose result field is success or fail.
 */
package app.stat.event

import org.json.JSONObject

object LoginTracker : BaseEventLogger() {

    // ---------- Page ----------
    const val PAGE_LOGIN = "login"

    // ---------- Login ----------
    const val EVENT_SHOW = "show"
    const val EVENT_CLICK = "click"

    // ---------- Result ----------
    const val EVENT_RESULT = "result"
    const val KEY_RESULT = "result"

    const val VALUE_SUCCESS = "success"
    const val VALUE_FAIL = "fail"

    // ---------- Login ----------

    fun showLogin() {
        log(EVENT_SHOW)
    }

    fun clickLogin() {
        log(EVENT_CLICK)
    }


    fun reportSuccess() = reportResult(VALUE_SUCCESS)

    fun reportFail() = reportResult(VALUE_FAIL)

    private fun reportResult(result: String) {
        log(EVENT_RESULT, JSONObject().apply {
            put(KEY_RESULT, result) // success / fail
        })
    }

    /**
     * Logs a separate event keyed success with no payload, distinct from the result event that
     * reportSuccess sends.
     */
    fun reportLoginSuccess() {
        log(VALUE_SUCCESS)
    }

    // ---------- Page ----------
    override fun getPageName(): String = PAGE_LOGIN
}
