/*
 * Callbacks for drink-cup updates, each carrying a single int count.
 */
package app.activity.tracker;

public interface DrinkCupListener {
	void onDrinkCountChanged(int drinkCount);

	void onTodayCountChanged(int todayCount);

	void onCupsUpdated(int cupCount);
}
