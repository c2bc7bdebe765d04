/*
 * Turns epoch-millisecond timestamps into day-level values in the device's default locale and time
 * zone: either a yyyy-MM-dd string or the timestamp of that day's midnight.
 */
package app.chatroom.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {


    fun formatDate(time: Long): String {
        // A new formatter is built on every call, so callers share no formatter state.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
    }

    /**
     * 返回指定时间当天的 00:00:00.000 时间戳
     */
    fun getStartOfDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Clearing hour through millisecond in the default time zone leaves local midnight of the
        // same day.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    fun formatToday(): String {
        // Gives the same result as formatDate called with the current time.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis()))
    }
}
