/*
 * Shared constants for health entries (type names and default goals) plus the accessor and
 * chained-setter contract that an entry object provides. HealthEntryManager matches the type
 * strings case-sensitively and builds new rows through the chained setters.
 */
package app.health.reminder;

public interface HealthEntryProps {

    int DEFAULT_DRINK_GOAL = 8;
    int DAILY_GOAL_ML = 2000;
    int DEFAULT_FRUIT_GOAL = 200;
    /**
     * 8 * 60 * 60 * 1000 = 28,800,000, which fits in int.
     */
    int EIGHT_HOURS_MS = 8 * 60 * 60 * 1000;

    int FLAG_ONE = 1;
    int FLAG_TWO = 1;
    int FLAG_THREE = 1;
    int FLAG_FOUR = 1;

    String TYPE_DRINK = "pull_drink";
    String TYPE_FRUIT = "pull_fruit";
    String TYPE_BREATH = "pull_breath";
    String TYPE_NECK = "pull_neck";
    String TYPE_STRETCH = "pull_stretch";
    String TYPE_PLANK = "pull_plank";
    String TYPE_SLEEP_TIPS = "tips_sleep";

    String getType();

    long getTimestamp();

    boolean isDone();

    float getScore();

    float getWeight();

    int getCount();

    int getGoal();

    /**
     * Each setter returns the entry, so calls can be chained as in HealthEntryManager.createEntry.
     */
    HealthEntryProps setType(String type);

    HealthEntryProps setTimestamp(long timestamp);

    HealthEntryProps setWeight(float weight);

    HealthEntryProps setCount(int count);

    HealthEntryProps setGoal(int goal);
}
