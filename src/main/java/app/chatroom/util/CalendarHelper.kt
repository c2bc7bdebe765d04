/*
 * Keeps one local calendar tied to the app's own account name and type, and writes events into it,
 * each with one alert reminder. insertEvent finds that calendar through findCalendarId, which
 * queries first and creates the calendar only on a miss. The lookup and delete helpers scan every
 * row of the events table and match by title, so they can reach events in other calendars too. The
 * shared instance comes from getInstance and holds the application context.
 */
package app.chatroom.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.provider.CalendarContract
import android.text.TextUtils
import java.util.TimeZone

class CalendarHelper private constructor(private val context: Context) {

    /**
     * Inserting into Calendars needs the sync-adapter form of the URI, with CALLER_IS_SYNCADAPTER
     * and the account name and type as query parameters. The new calendar is visible, has owner
     * access and uses the device's current time zone. Returns the new row id, or -1 when the
     * provider returns no URI.
     */
    private fun createCalendar(): Long {
        val timeZone = TimeZone.getDefault()
        var values = ContentValues()
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, DISPLAY_NAME)
        values.put(CalendarContract.Calendars.VISIBLE, 1)
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
        values.put(
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.CAL_ACCESS_OWNER
        )
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

        var uri = CalendarContract.Calendars.CONTENT_URI
        uri = uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
            .build()
        val result = context.contentResolver.insert(uri, values)
        return if (result == null) -1 else ContentUris.parseId(result)
    }


    /**
     * After a successful create it queries again instead of using the id createCalendar returned.
     * So -1 comes back if either the create or that second query fails.
     */
    private fun findCalendarId(): Long {
        var calId = queryCalendarId()
        if (calId < 0) {
            val newCalId = createCalendar()
            if (newCalId >= 0) {
                calId = queryCalendarId()
            }
        }
        return calId
    }

    /**
     * Only the app's own calendar (its account name and type) counts. The first row's _ID is
     * returned, or -1 on a null cursor or no rows.
     */
    private fun queryCalendarId(): Long {
        val cursor = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            null,
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(ACCOUNT_NAME, ACCOUNT_TYPE),
            null
        ) ?: return -1
        cursor.use {
            if (it.count > 0) {
                it.moveToFirst()
                return it.getInt(it.getColumnIndex(CalendarContract.Calendars._ID)).toLong()
            }
        }
        return -1
    }

    /**
     * Returns the new event id, or -1 when no calendar can be found or created, or when either
     * insert yields no URI. If only the reminder insert fails, the event row stays in place.
     * isDaily has a default but comes before required parameters, so callers that leave it out
     * must pass dtStart, dtEnd and eventPreMin by name.
     */
    fun insertEvent(title: String, description: String, isDaily: Boolean = false, dtStart: Long, dtEnd: Long, eventPreMin: Int): Long {
        val calId = findCalendarId()
        if (calId < 0) return -1
        val values = ContentValues()
        values.put(CalendarContract.Events.TITLE, title)
        values.put(CalendarContract.Events.DESCRIPTION, description)
        values.put(CalendarContract.Events.CALENDAR_ID, calId)
        values.put(CalendarContract.Events.DTSTART, dtStart)
        values.put(CalendarContract.Events.DTEND, dtEnd)
        // Repeats the event every day with no end, with weeks counted from Sunday.
        if (isDaily){
            values.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL=1;WKST=SU")
        }
        values.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai")
        values.put(CalendarContract.Events.HAS_ALARM, 1)
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return -1

        val eventId = ContentUris.parseId(eventUri)
        val eReminders = ContentValues()
        eReminders.put(CalendarContract.Reminders.EVENT_ID, eventId)
        // The alert fires eventPreMin minutes before dtStart, so 10 gives a notice ten minutes
        // ahead.
        eReminders.put(CalendarContract.Reminders.MINUTES, eventPreMin)
        eReminders.put(
            CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT
        )
        val reminderUri = context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, eReminders) ?: return -1
        return eventId
    }

    /**
     * Walks all events in the provider and deletes each one whose title equals the given title. An
     * empty title deletes nothing, and the walk stops early if a delete reports -1.
     */
    fun deleteEventsByTitle(title: String) {
        val eventCursor = context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            null,
            null,
            null,
            null
        ) ?: return
        eventCursor.use {
            if (it.count > 0) {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val found = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                    if (TextUtils.isEmpty(title).not() && title.equals(found)) {
                        val eventId = it.getLong(it.getColumnIndex(CalendarContract.Events._ID))
                        val deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                        val rows = context.contentResolver.delete(deleteUri, null, null)
                        if (rows == -1) {
                            return
                        }
                    }
                    it.moveToNext()
                }
            }
        }
    }

    /**
     * Returns the _ID of the first event in any calendar whose title matches and whose start falls
     * in the same whole second, or -1. Starts are compared after integer division by 1000, so 5000
     * and 5999 match but 5999 and 6000 do not.
     */
    fun findEventIdByStart(title: String, dtStart: Long): Long {
        val eventCursor = context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            null,
            null,
            null,
            null
        ) ?: return -1
        eventCursor.use{
            if (it.count > 0) {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val _title = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                    if (title.equals(_title)) {
                        val _dtStart = it.getLong(it.getColumnIndex(CalendarContract.Events.DTSTART))
                        if(dtStart/1000 == _dtStart/1000){
                            return it.getLong(it.getColumnIndex(CalendarContract.Events._ID))
                        }
                    }
                    it.moveToNext()
                }
            }
        }
        return -1
    }

    companion object {
        const val CALENDAR_NAME = "chatroom"
        const val ACCOUNT_NAME = "account@calendar.example"
        const val ACCOUNT_TYPE = "com.android.chatroom"
        const val DISPLAY_NAME = "chatroom"
        /**
         * Same value as the -1 these methods return for a missing calendar or event.
         */
        const val NO_ID = -1L

        @Volatile
        private var instance: CalendarHelper? = null

        /**
         * Double-checked locking on the volatile field creates the instance once. It keeps the
         * application context, and contexts passed on later calls are ignored.
         */
        fun getInstance(context: Context): CalendarHelper? {
            if (instance == null) {
                synchronized(CalendarHelper::class.java) {
                    if (instance == null) {
                        instance = CalendarHelper(context.applicationContext)
                    }
                }
            }
            return instance
        }
    }
}
