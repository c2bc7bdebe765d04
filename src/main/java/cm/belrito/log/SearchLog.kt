package cm.belrito.log

import cm.lib.utils.UtilsLog

/**
 * The search screen's events: shown, hot list opened, a search, a tag tapped (1-based). They go to the local
 * log; the statistics SDK's reporter is not in this build.
 */
object SearchLog {
    private const val PAGE = "search"

    fun logShow() = UtilsLog.logI(PAGE, "show")

    fun logHotListClick() = UtilsLog.logI(PAGE, "hot_list_click")

    fun logSearch() = UtilsLog.logI(PAGE, "search")

    fun logTagClick(position: Int) = UtilsLog.logI(PAGE, "tag_click_$position")
}
