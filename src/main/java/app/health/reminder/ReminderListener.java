/*
 * Callbacks fired after an entry is written; every shown caller passes false for isGet.
 */
package app.health.reminder;

public interface ReminderListener {

    void onEntryChanged(String entryName, long previousCount, long newCount, boolean isGet);

    void onEntryRecorded(String entryName, int goal);
}
