/*
 * Reports events of the main page: show, the location and news clicks, family navigation, and
 * banner clicks. Both banner methods share banner_click and differ only in the type field,
 * cash_out or rank, so reports can split them by that field.
 */
package app.stat.event

import org.json.JSONObject

object MainTracker : BaseEventLogger() {

    // ---------- Page ----------
    const val PAGE_MAIN = "main"

    // ---------- Main ----------
    const val EVENT_SHOW = "show"
    const val EVENT_LOCATION_CLICK = "location_click"
    const val EVENT_NEWS_CLICK = "news_click"

    // ---------- Banner ----------
    const val EVENT_BANNER_CLICK = "banner_click"
    const val KEY_TYPE = "type"
    const val VALUE_CASH_OUT = "cash_out"
    const val VALUE_RANK = "rank"

    // ---------- Navigation ----------
    const val EVENT_FAMILY_CLICK = "family_click"

    // ---------- Main ----------

    fun showMain() {
        // This show key also appears in other trackers and is told apart only by the page name
        // main.
        log(EVENT_SHOW)
    }

    fun clickLocation() {
        log(EVENT_LOCATION_CLICK)
    }

    fun clickNews() {
        log(EVENT_NEWS_CLICK)
    }

    // ---------- Banner ----------

    fun clickBannerCashOut() {
        log(EVENT_BANNER_CLICK, JSONObject().apply {
            put(KEY_TYPE, VALUE_CASH_OUT)
        })
    }

    fun clickBannerRank() {
        log(EVENT_BANNER_CLICK, JSONObject().apply {
            put(KEY_TYPE, VALUE_RANK)
        })
    }

    // ---------- Navigation ----------

    fun clickFamily() {
        log(EVENT_FAMILY_CLICK)
    }

    // ---------- Page ----------
    override fun getPageName(): String = PAGE_MAIN
}
