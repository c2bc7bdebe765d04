/*
 * Reports events of the new-user flow under the page name new. These are show and click for its
 * main and location steps, plus a back click. None of them carries a payload, so the event key
 * alone identifies the action.
 */
package app.stat.event

object NewUserTracker : BaseEventLogger() {

    // ---------- Page ----------
    const val PAGE_NEW = "new"

    // ---------- Main ----------
    const val EVENT_MAIN_SHOW = "main_show"
    const val EVENT_MAIN_CLICK = "main_click"

    // ---------- Location ----------
    const val EVENT_LOCATION_SHOW = "location_show"
    const val EVENT_LOCATION_CLICK = "location_click"

    // ---------- Navigation ----------
    const val EVENT_BACK_CLICK = "back_click"

    // ---------- Main ----------

    fun showMain() {
        log(EVENT_MAIN_SHOW)
    }

    fun clickMain() {
        log(EVENT_MAIN_CLICK)
    }

    // ---------- Location ----------

    fun showLocation() {
        log(EVENT_LOCATION_SHOW)
    }

    fun clickLocation() {
        log(EVENT_LOCATION_CLICK)
    }

    // ---------- Navigation ----------

    fun clickBack() {
        log(EVENT_BACK_CLICK)
    }

    // ---------- Page ----------
    override fun getPageName(): String = PAGE_NEW
}
