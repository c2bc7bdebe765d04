/*
 * Static helpers, one per StepListener callback, each taking the listener first and then that
 * callback's arguments; notifyTotalCount pairs with onTotalStepsLoaded.
 */
package app.activity.tracker;

import android.util.SparseIntArray;

// No-op handlers for StepListener callbacks.
public final class StepNotifier {

	public static void notifyTodayCount(StepListener listener, int stepCount) {
	}

	public static void notifyHourlyCounts(StepListener listener, SparseIntArray hourlySteps, int stepCount) {
	}

	public static void notifyDailyCounts(StepListener listener, SparseIntArray dailySteps, int stepCount) {
	}

	public static void notifyMonthlyCounts(StepListener listener, SparseIntArray monthlySteps, int stepCount) {
	}

	public static void notifyTotalCount(StepListener listener, int stepCount) {
	}
}
