/*
 * Reports events of the pass page under the page name pass: the page show, and clicks on the rule,
 * prize, bonus and start controls. Each method logs one fixed event key with no payload.
 */
package app.stat.event

object PassTracker : BaseEventLogger() {

    // ---------- Page ----------
    const val PAGE_PASS = "pass"

    // ---------- Page ----------
    const val EVENT_SHOW = "show"

    // ---------- Actions ----------
    const val EVENT_RULE_CLICK = "rule_click"
    const val EVENT_PRIZE_CLICK = "prize_click"
    const val EVENT_BONUS_CLICK = "bonus_click"
    const val EVENT_START_CLICK = "start_click"


    fun showPass() {
        log(EVENT_SHOW)
    }

    fun clickRule() {
        log(EVENT_RULE_CLICK)
    }

    fun clickPrize() {
        log(EVENT_PRIZE_CLICK)
    }

    fun clickBonus() {
        log(EVENT_BONUS_CLICK)
    }

    fun clickStart() {
        log(EVENT_START_CLICK)
    }

    // ---------- Page ----------
    override fun getPageName(): String = PAGE_PASS
}
