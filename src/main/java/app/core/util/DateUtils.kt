/*
 * Formats the current time or a timestamp as date strings in the default locale and time zone, and
 * truncates a timestamp to local midnight.
 */
package app.core.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    fun formatToday(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    fun formatDate(time: Long): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.format(Date(time))
    }

    fun formatCurrentDateWithWeekday(): String {
        return SimpleDateFormat("yyyy年MM月dd  EEEE", Locale.getDefault()).format(Date())
    }

    /**
     * Hour, minute, second and millisecond are zeroed in the default time zone, so 15:30:12.500
     * maps to that day's 00:00:00.000 in epoch milliseconds.
     */
    fun startOfDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
