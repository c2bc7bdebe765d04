/*
 * Callbacks for step results: today's count, hourly, daily and monthly series with an int
 * alongside, and the loaded all-time total.
 */
package app.activity.tracker;

import android.util.SparseIntArray;

public interface StepListener {
	void onTodayCountChanged(int stepCount);
	void onHourlyCounts(SparseIntArray hourlySteps, int stepCount);
	void onDailyCounts(SparseIntArray dailySteps, int stepCount);
	void onMonthlyCounts(SparseIntArray monthlySteps, int stepCount);
	void onTotalStepsLoaded(int totalStepCount);
}
