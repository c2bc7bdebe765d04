/*
 * Reports events of the cash-out page through BaseEventLogger.log, each tagged with the page name
 * cash_out. Entry clicks share one event whose source field names the screen the user came from.
 * Settlement, note, no-routine and little-amount events each have their own key, and kind 0 or 1
 * tells the two no-routine clicks apart.
 */
package app.stat.event

import org.json.JSONObject

object CashOutTracker : BaseEventLogger() {

    // ---------- Page ----------
    const val PAGE_CASH_OUT = "cash_out"

    // ---------- CashOut Entry ----------
    const val EVENT_CASH_OUT_CLICK = "cash_out_click"
    const val KEY_SOURCE = "source"
    const val VALUE_FAMILY = "family"
    const val VALUE_LOCATION = "location"
    const val VALUE_MAIN = "main"
    const val VALUE_NEW = "new"
    const val VALUE_MY = "my"
    const val VALUE_RED_RESULT = "red_result"

    // ---------- Settlement ----------
    const val EVENT_FINISH = "finish"
    const val KEY_AMOUNT = "amount"

    // ---------- Note ----------
    const val EVENT_NOTE_CLICK = "note_click"

    // ---------- No Routine ----------
    const val EVENT_NO_ROUTINE_SHOW = "no_routine_show"
    const val EVENT_NO_ROUTINE_CLICK = "no_routine_click"

    const val KEY_KIND = "kind"
    const val VALUE_ZERO = "0"
    const val VALUE_ONE = "1"

    // ---------- Little Amount ----------
    const val EVENT_LITTLE_AMOUNT_SHOW = "little_amount_show"

    // ---------- CashOut Entry ----------

    fun reportSourceFamily() = reportCashOutClick(VALUE_FAMILY)
    fun reportSourceLocation() = reportCashOutClick(VALUE_LOCATION)
    fun reportSourceMain() = reportCashOutClick(VALUE_MAIN)
    fun reportSourceMy() = reportCashOutClick(VALUE_MY)
    fun reportSourceNew() = reportCashOutClick(VALUE_NEW)
    fun reportSourceRedResult() = reportCashOutClick(VALUE_RED_RESULT)

    /**
     * All six reportSource methods funnel through here, so the event name and payload key stay in
     * one place.
     */
    private fun reportCashOutClick(source: String) {
        log(EVENT_CASH_OUT_CLICK, JSONObject().apply {
            put(KEY_SOURCE, source)
        })
    }

    // ---------- Note ----------
    fun reportNoteClick() {
        log(EVENT_NOTE_CLICK)
    }

    // ---------- Settlement ----------
    fun reportFinish(result: Double) {
        // The amount is sent as Double.toString text, so 1.5 becomes "1.5" and 2.0 becomes "2.0",
        // not "2".
        log(EVENT_FINISH, JSONObject().apply {
            put(KEY_AMOUNT, result.toString())
        })
    }

    // ---------- No Routine ----------
    fun showNoRoutine() {
        log(EVENT_NO_ROUTINE_SHOW)
    }

    fun reportNoRoutineClickZero() = reportNoRoutineClick(VALUE_ZERO)
    fun reportNoRoutineClickOne() = reportNoRoutineClick(VALUE_ONE)

    /**
     * kind receives "0" or "1" from the two public wrappers above.
     */
    private fun reportNoRoutineClick(kind: String) {
        log(EVENT_NO_ROUTINE_CLICK, JSONObject().apply {
            put(KEY_KIND, kind)
        })
    }

    // ---------- Little Amount ----------
    fun showLittleAmount() {
        log(EVENT_LITTLE_AMOUNT_SHOW)
    }

    // ---------- Page ----------
    override fun getPageName(): String = PAGE_CASH_OUT
}
