/*
 * Logs page "set_wall" events: a show event and a success event, both without extras.
 */
package app.stat.event

object SetWallEvent : BaseEventLogger() {
    override fun getPageName(): String = PAGE

    const val PAGE = "set_wall"

    const val SHOW = "show"

    const val SUCCESS = "success"

    fun showSuccess() {
        log(SUCCESS)
    }

    fun showWall() {
        log(SHOW)
    }
}
