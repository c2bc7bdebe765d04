/*
 * Static helpers, one per DrinkCupListener callback, each taking the listener and one int.
 */
package app.activity.tracker;

// No-op handlers for DrinkCupListener callbacks.
public final class DrinkCupNotifier {

	public static void notifyCupsUpdated(DrinkCupListener listener, int cupCount) {
	}
	
	public static void notifyDrinkCount(DrinkCupListener listener, int dayCount) {
	}
	
	public static void notifyTodayCount(DrinkCupListener listener, int cupCount) {
	}
}
