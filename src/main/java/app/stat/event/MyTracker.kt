/*
 * Reports only the show event of the my page, under the page name my.
 */
package app.stat.event

object MyTracker : BaseEventLogger() {

    // ---------- Page ----------
    const val PAGE_MY = "my"

    // ---------- My ----------
    const val EVENT_SHOW = "show"


    fun showMy() {
        log(EVENT_SHOW)
    }

    // ---------- Page ----------
    override fun getPageName(): String = PAGE_MY
}
