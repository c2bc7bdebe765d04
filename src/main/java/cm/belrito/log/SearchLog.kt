package cm.belrito.log

import app.stat.event.BaseEventLogger

/**
 * The search screen's events: shown, hot list opened, a search, a tag tapped (1-based).
 */
object SearchLog : BaseEventLogger() {
    override fun getPageName() = "search"

    fun logShow() = log("show")

    fun logHotListClick() = log("hot_list_click")

    fun logSearch() = log("search")

    fun logTagClick(position: Int) = log("tag_click_$position")
}
