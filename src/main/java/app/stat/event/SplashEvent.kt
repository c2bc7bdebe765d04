/*
 * Logs one "create" event without extras for the splash page.
 */
package app.stat.event

/**
 *@Description 启动页
 */
object SplashEvent : BaseEventLogger() {
    override fun getPageName(): String = PAGE

    const val PAGE = "splash"

    const val CREATE = "create"

    fun showCreate() {
        log(CREATE)
    }
}
