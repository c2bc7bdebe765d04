/*
 * Declares the user profile and progress settings: body measurements and their units, the daily
 * step plan, level and badge progress, and several boolean flags, together with the preference key
 * each value is stored under. ProfileSettingsImpl reads and writes each value by its PREF_ key,
 * and some of its setters also report the new value to registered ProfileSettingsListener
 * observers. Distance and calorie estimates come from the stored height and weight.
 * ProfileSettingsAdapter supplies empty listener defaults, except for two callbacks that pass
 * themselves and the new value on to ProfileSettingsNotifier.
 */
package j.p.a.f.profile;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface ProfileSettings extends ICMMgr, ICMObserver<ProfileSettings.ProfileSettingsListener> {
    /**
     * Unit codes are stored as plain ints, and ProfileSettingsImpl returns HEIGHT_UNIT_CM,
     * WEIGHT_UNIT_KG or DISTANCE_UNIT_KM when nothing has been stored yet.
     */
    int HEIGHT_UNIT_CM = 0;
    /**
     * Returned by getUserHeight and getUserWeight until a value is stored, so the distance and
     * calorie estimates also start from 170 cm and 60 kg.
     */
    int DEFAULT_HEIGHT_CM = 170;
    float DEFAULT_WEIGHT_KG = 60;
    int WEIGHT_UNIT_KG = 0;
    int WEIGHT_UNIT_LB = 1;
    int DISTANCE_UNIT_KM = 0;
    int DISTANCE_UNIT_MILE = 1;
    int DEFAULT_EVERY_DAY_REACH = 100;
    int MAX_STEP_GOAL = 250;

    /**
     * These strings are the actual SharedPreferences keys, and existing stored values are found
     * only by them exactly as written, so changing one makes its saved value look unset.
     */
    String PREF_PLAN_STEP = "plan_step";
    String PREF_USER_HEIGHT = "user_height";
    String PREF_USER_WEIGHT = "user_weight";
    String PREF_USER_HEIGHT_UNIT = "user_height_unit";
    String PREF_USER_WEIGHT_UNIT = "user_weight_unit";
    String PREF_USER_DISTANCE_UNIT = "user_distance_unit";
    String PREF_NEXT_BADGE_ID = "next_badge_id";
    String PREF_CURRENT_LEVEL = "current_level";
    String PREF_IS_ON_GOING_ENABLE = "is_on_gonging_enable";
    String PREF_EVERY_DAY_REACH = "every_day_reach";
    String PREF_EVERY_DAY_STEP_BADGE = "every_day_step_badge";
    String PREF_TOTAL_DISTANCE_BADGE = "total_distance_badge";
    String PREF_EVERY_DAY_REACH_BADGE = "every_day_reach_badge";
    String PREF_EVERY_DAY_REACH_TIME = "every_day_reach_time";
    String PREF_IS_ACHIEVEMENT_OF_GOAL = "is_achievement_of_goal";
    String PREF_STATE_SET_HEIGHT_WEIGHT = "state_set_height_weight";
    String PREF_NEED_TO_UNLOCK_PAGE = "need_to_unlock_page";
    String PREF_IS_TO_SHOW_RATE_US_DIALOG = "is_to_show_rateus_dialog";
    String PREF_IS_UNLOCK_ALL_BADGE = "is_unlock_all_badge";
    String PREF_IS_UNLOCK_ALL_TOTAL_BADGE = "is_unlock_all_total_badge";
    String PREF_IS_GET_SI = "is_get_si";
    String PREF_NUM_FOR_RATE_US = "num_for_rate_us";
    String PREF_IS_SHOULD_S1 = "is_should_s1";

    boolean isNeedToUnlockPage();

    void setNeedToUnlockPage(boolean need);

    boolean isAchievementOfGoal();

    void setAchievementOfGoal(boolean bool);

    long getEveryDayReachTime();

    void setEveryDayReachTime(long reachTime);

    int getEveryDayReach();

    void setEveryDayReach(int reach);

    int getPlanStep();

    void setPlanStep(int step);

    int getUserHeightUnit();

    void setUserHeightUnit(int unit);

    int getUserWeightUnit();

    void setUserWeightUnit(int unit);

    boolean isHeightWeightStateSet();

    void setHeightWeightState(boolean bool);

    float getUserWeight();

    void setUserWeight(float kg);

    int getUserHeight();

    void setUserHeight(int cm);

    boolean isOnGoingEnabled();

    void setOnGoingEnabled(boolean onGoingEnabled);

    int getUserDistanceUnit();

    void setUserDistanceUnit(int unit);

    /**
     * The result is the kilometre figure the implementation computes from its cached height.
     */
    float calculateDistance(int steps);

    float calculateCalories(int steps);

    int getCurrentLevel();

    void setCurrentLevel(int level);

    int getNextBadgeId();

    void setNextBadgeId(int nextBadgeId);

    int getTotalDistanceBadge();

    void setTotalDistanceBadge(int totalDistanceBadge);

    int getEveryDayStepBadge();

    void setEveryDayStepBadge(int step);

    void setEveryDayReachBadge(int reachBadge);

    int getEveryDayReachBadge();

    boolean isAllBadgeUnlocked();

    void setAllBadgeUnlocked(boolean bool);

    boolean isAllTotalBadgeUnlocked();

    void setAllTotalBadgeUnlocked(boolean bool);

    boolean isRateUsDialogEnabled();

    void setRateUsDialogEnabled(boolean bool);

    void setGetSi(boolean b);

    boolean isGetSi();

    int getNumForRateUs();

    void incrementNumForRateUs();

    boolean isShouldShowS1();

    void setShouldShowS1(boolean b);

    /** Interface listener */
    interface ProfileSettingsListener {
        /**
         * ProfileSettingsImpl calls these only after the value has been stored, passing exactly
         * what the setter received, with height in cm and weight in kg.
         */
        void onUserHeightChanged(int heightCm);

        void onUserWeightChanged(float weightKg);

        void onOnGoingChanged(boolean isEnable);

        void onDistanceUnitChanged(int unit);

        void onHeightWeightStateChanged(boolean bool);

        void onPlanStepChanged(int plan);
    }

    /** Adapter listener */
    abstract class ProfileSettingsAdapter implements ProfileSettingsListener {

        /**
         * The empty bodies let a subclass override only the callbacks it needs. A subclass that
         * overrides the height-weight or on-going callback without calling super skips the
         * forwarding to ProfileSettingsNotifier.
         */
        @Override
        public void onUserHeightChanged(int heightCm) {

        }

        @Override
        public void onUserWeightChanged(float weightKg) {

        }

        @Override
        public void onHeightWeightStateChanged(boolean bool) {
            // Passes this adapter and the new flag to the notifier on every height-weight state
            // change.
            ProfileSettingsNotifier.notifyHeightWeightState(this, bool);
        }

        @Override
        public void onDistanceUnitChanged(int unit) {

        }

        @Override
        public void onOnGoingChanged(boolean isEnable) {
            ProfileSettingsNotifier.notifyOnGoingChanged(this, isEnable);
        }

        @Override
        public void onPlanStepChanged(int planStep) {

        }
    }
}
