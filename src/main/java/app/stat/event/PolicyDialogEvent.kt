/*
 * Logs privacy-policy dialog events under page "policy_dialog". showPolicyDialog logs a show with
 * no extras. Each click logs CLICK with a result extra of agree or disagree.
 */
package app.stat.event

import org.json.JSONObject

/**
 *@Description 隐私政策弹窗
 */
object PolicyDialogEvent : BaseEventLogger() {
    override fun getPageName(): String = PAGE

    const val PAGE = "policy_dialog"

    // 展示
    const val SHOW = "show"

    // 点击
    const val CLICK = "click"
    const val RESULT = "result"
    const val AGREE = "agree"
    const val DISAGREE = "disagree"

    fun showPolicyDialog() {
        log(SHOW)
    }

    fun clickAgree() {
        // The extra JSON ends up as {"result":"agree"}.
        val ext = JSONObject().apply {
            put(RESULT, AGREE)
        }
        log(CLICK, ext)
    }

    fun clickDisagree() {
        val ext = JSONObject().apply {
            put(RESULT, DISAGREE)
        }
        log(CLICK, ext)
    }
}
