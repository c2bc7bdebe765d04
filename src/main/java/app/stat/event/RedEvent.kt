/*
 * Logs the "limit" event for page "red" at most once per formatted day. The last logged day is
 * kept in MMKV.
 */
package app.stat.event

import app.core.util.DateUtils
import cm.lib.utils.UtilsMMkv

object RedEvent : BaseEventLogger() {
    override fun getPageName(): String = PAGE

    const val PAGE = "red"

    const val LIMIT = "limit"

    const val MMKV_DAY_KEY = "mmkv_day"

    fun showLimitOncePerDay() {
        if (today() != UtilsMMkv.getString(MMKV_DAY_KEY)) {
            // The new day is stored before logging, so a second call on the same day skips the
            // log.
            UtilsMMkv.putString(MMKV_DAY_KEY, today())
            log(LIMIT)
        }
    }

    private fun today(): String {
        return DateUtils.formatToday()
    }
}
