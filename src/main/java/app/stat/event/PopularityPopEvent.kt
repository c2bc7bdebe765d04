/*
 * Logs one show event without extras for page "popularity_pop".
 */
package app.stat.event

/**
 *@Description 人气弹窗
 */
object PopularityPopEvent : BaseEventLogger() {
    override fun getPageName(): String = PAGE

    const val PAGE = "popularity_pop"

    const val SHOW = "show"
    fun showPopularityPop() {
        log(SHOW)
    }
}
