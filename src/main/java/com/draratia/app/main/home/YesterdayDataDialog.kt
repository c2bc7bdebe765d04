/*
 * Builds a one-button alert with yesterday's step total, active minutes and cup count. Each value
 * comes from its stats service, summed for the day that contains the instant one day before now.
 * The OK button passes no listener, so it just closes the dialog.
 */
package com.draratia.app.main.home

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.activity.tracker.ActiveTimeStats
import app.activity.tracker.DrinkCupStats
import app.activity.tracker.StepStats
import cm.belrito.R
import cm.belrito.core.MyFactory

/** Yesterday's steps, active time and drink cups, shown once a day from the steps page. */
class YesterdayDataDialog(private val activity: AppCompatActivity) {
    fun show() {
        val factory = MyFactory.getInstance()
        // This is an instant, not a day start: the sums cover whichever day now minus
        // MILLIS_PER_DAY falls in.
        val yesterday = System.currentTimeMillis() - StepStats.MILLIS_PER_DAY
        val message = activity.getString(
            R.string.yesterday_data,
            factory.createInstance(StepStats::class.java).sumDayStepCount(yesterday),
            factory.createInstance(ActiveTimeStats::class.java).sumDayActiveTime(yesterday) / 60_000,
            factory.createInstance(DrinkCupStats::class.java).sumDayCups(yesterday)
        )
        AlertDialog.Builder(activity).setTitle(R.string.yesterday_title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
