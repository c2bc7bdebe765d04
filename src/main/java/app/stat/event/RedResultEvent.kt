/*
 * Logs show events for page "red_result", each tagged with a source extra of family or location.
 * Both public methods go through showSource.
 */
package app.stat.event

import org.json.JSONObject

object RedResultEvent : BaseEventLogger() {
    override fun getPageName(): String = PAGE

    const val PAGE = "red_result"

    const val SHOW = "show"

    const val SOURCE = "source"

    const val SOURCE_FAMILY = "family"
    const val SOURCE_LOCATION = "location" //定位


    fun showFamily() {
        showSource(SOURCE_FAMILY)
    }

    fun showLocation() {
        showSource(SOURCE_LOCATION)
    }

    private fun showSource(source: String) {
        val ext = JSONObject().apply {
            put(SOURCE, source)
        }
        log(SHOW, ext)
    }
}
