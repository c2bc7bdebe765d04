/*
 * Reports the piggy bank page's show, click and limit events under the page name piggy, each with
 * no payload.
 */
package app.stat.event

object PiggyTracker : BaseEventLogger() {

    // ---------- Page ----------
    const val PAGE_PIGGY = "piggy"

    // ---------- Piggy Bank ----------
    const val EVENT_SHOW = "show"
    const val EVENT_CLICK = "click"

    // ---------- Limit ----------
    const val EVENT_LIMIT = "limit"


    fun showPiggy() {
        log(EVENT_SHOW)
    }


    fun clickPiggy() {
        log(EVENT_CLICK)
    }

    fun reportLimit() {
        log(EVENT_LIMIT)
    }

    // ---------- Page ----------
    override fun getPageName(): String = PAGE_PIGGY
}
