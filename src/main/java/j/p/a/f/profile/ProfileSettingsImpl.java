/*
 * Stores every profile setting in the application's default SharedPreferences. Each getter reads
 * its key with a fixed default, and each setter writes with apply(). Height and weight are also
 * cached in fields, loaded once in the constructor and updated by their setters, so the distance
 * and calorie estimates read memory rather than preferences. The setters for plan step,
 * height-weight state, weight, height, the on-going flag and the distance unit hand a callback to
 * the inherited notifyListener after storing, and the other setters only store.
 */
package j.p.a.f.profile;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cm.lib.core.im.CMObserverIntelligence;

import cm.belrito.core.MyFactory;

public class ProfileSettingsImpl extends CMObserverIntelligence<ProfileSettings.ProfileSettingsListener> implements ProfileSettings {
    /**
     * This is the same default preferences file that RatingManagerImpl opens, so keys used by the
     * two classes must not collide.
     */
    public SharedPreferences prefs;
    /**
     * Written only by the constructor and by setUserWeight and setUserHeight, so a value stored
     * under the same key by other code is not seen here until a new instance loads it.
     */
    public float userWeight;
    public int userHeight;

    public ProfileSettingsImpl() {
        prefs = PreferenceManager.getDefaultSharedPreferences(MyFactory.getApplication());
        // prefs must already be assigned at this point, because both getters read from it.
        userHeight = getUserHeight();
        userWeight = getUserWeight();
    }

    @Override
    public boolean isNeedToUnlockPage() {
        return prefs.getBoolean(PREF_NEED_TO_UNLOCK_PAGE, false);
    }

    @Override
    public void setNeedToUnlockPage(boolean need) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after a setter already sees the new value.
        prefs.edit().putBoolean(PREF_NEED_TO_UNLOCK_PAGE, need).apply();
    }

    @Override
    public boolean isAchievementOfGoal() {
        return prefs.getBoolean(PREF_IS_ACHIEVEMENT_OF_GOAL, false);
    }

    @Override
    public void setAchievementOfGoal(boolean achievementOfGoal) {
        prefs.edit().putBoolean(PREF_IS_ACHIEVEMENT_OF_GOAL, achievementOfGoal).apply();
    }

    @Override
    public long getEveryDayReachTime() {
        // -1 means no reach time has ever been stored.
        return prefs.getLong(PREF_EVERY_DAY_REACH_TIME, -1);
    }

    @Override
    public void setEveryDayReachTime(long reachTime) {
        prefs.edit().putLong(PREF_EVERY_DAY_REACH_TIME, reachTime).apply();
    }

    @Override
    public int getEveryDayReach() {
        return prefs.getInt(PREF_EVERY_DAY_REACH, 0);
    }

    @Override
    public void setEveryDayReach(int reach) {
        prefs.edit().putInt(PREF_EVERY_DAY_REACH, reach).apply();
    }

    @Override
    public int getPlanStep() {
        return prefs.getInt(PREF_PLAN_STEP, 2000);
    }

    @Override
    public void setPlanStep(int step) {
        prefs.edit().putInt(PREF_PLAN_STEP, step).apply();
        // Listeners run after the value is stored, so calling getPlanStep inside the callback
        // returns the new step.
        notifyListener(l -> l.onPlanStepChanged(step));
    }

    @Override
    public int getUserHeightUnit() {
        return prefs.getInt(PREF_USER_HEIGHT_UNIT, HEIGHT_UNIT_CM);
    }

    @Override
    public void setUserHeightUnit(int unit) {
        // Unlike setUserDistanceUnit, the height and weight unit setters send no listener
        // callback, and the unit value is stored without any range check.
        prefs.edit().putInt(PREF_USER_HEIGHT_UNIT, unit).apply();
    }

    @Override
    public int getUserWeightUnit() {
        return prefs.getInt(PREF_USER_WEIGHT_UNIT, WEIGHT_UNIT_KG);
    }

    @Override
    public void setUserWeightUnit(int unit) {
        prefs.edit().putInt(PREF_USER_WEIGHT_UNIT, unit).apply();
    }


    @Override
    public boolean isHeightWeightStateSet() {
        return prefs.getBoolean(PREF_STATE_SET_HEIGHT_WEIGHT, false);
    }

    @Override
    public void setHeightWeightState(boolean bool) {
        prefs.edit().putBoolean(PREF_STATE_SET_HEIGHT_WEIGHT, bool).apply();
        notifyListener(l -> l.onHeightWeightStateChanged(bool));
    }


    @Override
    public float getUserWeight() {
        return prefs.getFloat(PREF_USER_WEIGHT, DEFAULT_WEIGHT_KG);
    }

    @Override
    public void setUserWeight(float kg) {
        prefs.edit().putFloat(PREF_USER_WEIGHT, kg).apply();
        // The cache is updated before listeners are notified, so a listener that calls
        // calculateCalories already uses the new weight.
        userWeight = kg;
        notifyListener(l -> l.onUserWeightChanged(kg));
    }

    @Override
    public int getUserHeight() {
        return prefs.getInt(PREF_USER_HEIGHT, DEFAULT_HEIGHT_CM);
    }

    @Override
    public void setUserHeight(int cm) {
        prefs.edit().putInt(PREF_USER_HEIGHT, cm).apply();
        // The cache is updated before listeners are notified, so calculateDistance run from a
        // listener uses the new height.
        userHeight = cm;
        notifyListener(l -> l.onUserHeightChanged(cm));
    }

    @Override
    public boolean isOnGoingEnabled() {
        return prefs.getBoolean(PREF_IS_ON_GOING_ENABLE, true);
    }

    @Override
    public void setOnGoingEnabled(boolean onGoingEnabled) {
        prefs.edit().putBoolean(PREF_IS_ON_GOING_ENABLE, onGoingEnabled).apply();
        notifyListener(l -> l.onOnGoingChanged(onGoingEnabled));
    }

    @Override
    public int getUserDistanceUnit() {
        return prefs.getInt(PREF_USER_DISTANCE_UNIT, DISTANCE_UNIT_KM);
    }

    @Override
    public void setUserDistanceUnit(int unit) {
        prefs.edit().putInt(PREF_USER_DISTANCE_UNIT, unit).apply();
        notifyListener(l -> l.onDistanceUnitChanged(unit));
    }

    @Override
    public float calculateDistance(int steps) {
        // Step length is the height in metres times 0.413, which gives metres, and dividing by
        // 1000 gives kilometres. With 170 cm and 10000 steps: 10000 × 1.70 × 0.413 / 1000 = 7.021.
        // The distance unit setting is not applied, and zero steps give 0.
        return steps * (userHeight / 100F) * 0.413f / 1000;
    }

    @Override
    public float calculateCalories(int steps) {
        float distanceKM = calculateDistance(steps);
        // Multiplies weight in kg by kilometres and by 0.45. With 60 kg and the 7.021 km from
        // above, 60 × 7.021 × 0.45 ≈ 189.57.
        return userWeight * distanceKM * 0.45f;
    }

    @Override
    public int getCurrentLevel() {
        // Level and next badge id both start at 1 when nothing is stored.
        return prefs.getInt(PREF_CURRENT_LEVEL, 1);
    }

    @Override
    public void setCurrentLevel(int level) {
        prefs.edit().putInt(PREF_CURRENT_LEVEL, level).apply();
    }

    @Override
    public int getNextBadgeId() {
        return prefs.getInt(PREF_NEXT_BADGE_ID, 1);
    }

    @Override
    public void setNextBadgeId(int nextBadgeId) {
        prefs.edit().putInt(PREF_NEXT_BADGE_ID, nextBadgeId).apply();
    }

    @Override
    public int getTotalDistanceBadge() {
        // The badge series use different defaults: 9 for total distance, 18 for every-day reach
        // and 1 for every-day step.
        return prefs.getInt(PREF_TOTAL_DISTANCE_BADGE, 9);
    }

    @Override
    public void setTotalDistanceBadge(int totalDistanceBadge) {
        prefs.edit().putInt(PREF_TOTAL_DISTANCE_BADGE, totalDistanceBadge).apply();
    }

    @Override
    public int getEveryDayStepBadge() {
        return prefs.getInt(PREF_EVERY_DAY_STEP_BADGE, 1);
    }

    @Override
    public void setEveryDayStepBadge(int step) {
        prefs.edit().putInt(PREF_EVERY_DAY_STEP_BADGE, step).apply();
    }

    @Override
    public void setEveryDayReachBadge(int reachBadge) {
        prefs.edit().putInt(PREF_EVERY_DAY_REACH_BADGE, reachBadge).apply();
    }

    @Override
    public int getEveryDayReachBadge() {
        return prefs.getInt(PREF_EVERY_DAY_REACH_BADGE, 18);
    }

    @Override
    public boolean isAllBadgeUnlocked() {
        return prefs.getBoolean(PREF_IS_UNLOCK_ALL_BADGE, false);
    }

    @Override
    public void setAllBadgeUnlocked(boolean bool) {
        prefs.edit().putBoolean(PREF_IS_UNLOCK_ALL_BADGE, bool).apply();
    }

    @Override
    public boolean isAllTotalBadgeUnlocked() {
        return prefs.getBoolean(PREF_IS_UNLOCK_ALL_TOTAL_BADGE, false);
    }

    @Override
    public void setAllTotalBadgeUnlocked(boolean bool) {
        prefs.edit().putBoolean(PREF_IS_UNLOCK_ALL_TOTAL_BADGE, bool).apply();
    }

    @Override
    public boolean isRateUsDialogEnabled() {
        // Defaults to true, so the flag stays on until something stores false.
        return prefs.getBoolean(PREF_IS_TO_SHOW_RATE_US_DIALOG, true);
    }

    @Override
    public void setRateUsDialogEnabled(boolean bool) {
        prefs.edit().putBoolean(PREF_IS_TO_SHOW_RATE_US_DIALOG, bool).apply();
    }

    @Override
    public void setGetSi(boolean b) {
        prefs.edit().putBoolean(PREF_IS_GET_SI, b).apply();
    }

    @Override
    public boolean isGetSi() {
        return prefs.getBoolean(PREF_IS_GET_SI, false);
    }

    @Override
    public int getNumForRateUs() {
        return prefs.getInt(PREF_NUM_FOR_RATE_US, 0);
    }

    @Override
    public void incrementNumForRateUs() {
        // Starts from 0 when nothing is stored, so the first call stores 1.
        int num = getNumForRateUs();
        num++;
        prefs.edit().putInt(PREF_NUM_FOR_RATE_US, num).apply();
    }

    @Override
    public boolean isShouldShowS1() {
        return prefs.getBoolean(PREF_IS_SHOULD_S1, false);
    }

    @Override
    public void setShouldShowS1(boolean b) {
        prefs.edit().putBoolean(PREF_IS_SHOULD_S1, b).apply();
    }
}
