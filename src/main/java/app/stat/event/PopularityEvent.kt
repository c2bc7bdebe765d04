/*
 * Logs a show event under page "popularity" with a source extra naming where it was opened from.
 * Each public show method picks one SOURCE_ constant and hands it to showSource.
 */
package app.stat.event

import org.json.JSONObject

/**
 *@Description 人气
 */
object PopularityEvent : BaseEventLogger() {
    override fun getPageName(): String = PAGE

    const val PAGE = "popularity"

    const val SHOW = "show"

    const val SOURCE = "source"

    const val SOURCE_MY = "my" //我的界面
    const val SOURCE_FAMILY = "family"
    const val SOURCE_LOCATION = "location" //定位
    const val SOURCE_CASH_OUT = "cash_out" //提现
    const val SOURCE_RED_RESULT = "red_result"

    fun showFamily() {
        showSource(SOURCE_FAMILY)
    }

    fun showLocation() {
        showSource(SOURCE_LOCATION)
    }

    fun showMy() {
        showSource(SOURCE_MY)
    }

    fun showRedResult() {
        showSource(SOURCE_RED_RESULT)
    }

    fun showCashOut() {
        showSource(SOURCE_CASH_OUT)
    }

    /**
     * Builds {"source": source} and logs it as SHOW, for example showMy gives {"source":"my"}.
     */
    private fun showSource(source: String) {
        val ext = JSONObject().apply {
            put(SOURCE, source)
        }
        log(SHOW, ext)
    }
}
