/*
 * Reports events of the game-over page, which is reached from either the pass or the family mode.
 * The result event carries the mode as source, the total as num, and a three-way code from
 * resultCode. Back clicks carry the source, and the continue ad show and click events carry kind 0
 * or 1.
 */
package app.stat.event

import org.json.JSONObject

object GameOverTracker : BaseEventLogger() {

    // ---------- Page ----------
    const val PAGE_GAMEOVER = "gameover"

    // ---------- GameOver Result ----------
    const val EVENT_SHOW = "show"
    const val KEY_SOURCE = "source"
    const val VALUE_PASS = "pass"
    const val VALUE_FAMILY = "family"
    const val KEY_NUM = "num"
    const val KEY_RESULT = "result"

    const val VALUE_ZERO = "0"
    const val VALUE_ONE = "1"
    const val VALUE_TWO = "2"

    // ---------- Back Button ----------
    const val EVENT_BACK_CLICK = "back_click"

    // ---------- Continue Ad ----------
    const val EVENT_CONTINUE_SHOW = "continue_show"
    const val EVENT_CONTINUE_CLICK = "continue_click"

    const val KEY_KIND = "kind"

    const val VALUE_KIND_ZERO = "0"
    const val VALUE_KIND_ONE = "1"

    // ---------- Helper ----------
    private fun resultCode(total: Int, current: Int): String {
        return when {
            current == 0 -> "0"
            current == total -> "1"
            else -> "2"
        }
    }

    // ---------- GameOver Result ----------
    fun reportPass(pass: Int, current: Int) {
        // pass is both the reported num and the total that current is compared against.
        reportGameOver(VALUE_PASS, pass, resultCode(pass, current))
    }

    fun reportFamily(pass: Int, current: Int) {
        reportGameOver(VALUE_FAMILY, pass, resultCode(pass, current))
    }

    /**
     * num is sent as a string, so 5 becomes "5".
     */
    private fun reportGameOver(source: String, num: Int, result: String) {
        log(EVENT_SHOW, JSONObject().apply {
            put(KEY_SOURCE, source)
            put(KEY_NUM, num.toString())
            put(KEY_RESULT, result)
        })
    }

    // ---------- Back Button ----------

    fun reportBackClickFamily() = reportBackClick(VALUE_FAMILY)

    fun reportBackClickPass() = reportBackClick(VALUE_PASS)

    private fun reportBackClick(source: String) {
        log(EVENT_BACK_CLICK, JSONObject().apply {
            put(KEY_SOURCE, source)
        })
    }

    // ---------- Continue Ad ----------
    fun reportContinueShowZero() = reportContinueShow(VALUE_KIND_ZERO)

    fun reportContinueShowOne() = reportContinueShow(VALUE_KIND_ONE)

    private fun reportContinueShow(kind: String) {
        log(EVENT_CONTINUE_SHOW, JSONObject().apply {
            put(KEY_KIND, kind)
        })
    }

    fun reportContinueClickZero() = reportContinueClick(VALUE_KIND_ZERO)

    fun reportContinueClickOne() = reportContinueClick(VALUE_KIND_ONE)

    private fun reportContinueClick(kind: String) {
        log(EVENT_CONTINUE_CLICK, JSONObject().apply {
            put(KEY_KIND, kind)
        })
    }

    // ---------- Page ----------
    override fun getPageName(): String = PAGE_GAMEOVER
}
