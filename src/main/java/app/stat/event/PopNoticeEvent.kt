/*
 * Logs popup notice events under page "pop_notice". Showing logs SHOW with no extras. Each click
 * logs CLICK with a kind extra of "0" or "1", set by which method is called.
 */
package app.stat.event

import org.json.JSONObject

/**
 *@Description 弹窗通知
 */
object PopNoticeEvent : BaseEventLogger() {
    override fun getPageName(): String = PAGE

    const val PAGE = "pop_notice"

    const val SHOW = "show"

    const val CLICK = "click"

    const val KIND = "kind"

    const val KIND_ZERO = "0"

    const val KIND_ONE = "1"

    fun clickKindZero() {
        val ext = JSONObject().apply {
            put(KIND, KIND_ZERO)
        }
        log(CLICK, ext)
    }

    fun clickKindOne() {
        val ext = JSONObject().apply {
            put(KIND, KIND_ONE)
        }
        log(CLICK, ext)
    }

    fun showPopNotice() {
        log(SHOW)
    }
}
