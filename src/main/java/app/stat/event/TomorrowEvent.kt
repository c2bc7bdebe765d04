/*
 * Logs a show event without extras for page "tomorrow".
 */
package app.stat.event

object TomorrowEvent : BaseEventLogger() {
    override fun getPageName(): String = PAGE

    const val PAGE = "tomorrow"

    const val SHOW = "show"

    fun showTomorrow() {
        log(SHOW)
    }
}
