/*
 * Holds one ad placement's mediation settings parsed from JSON and answers questions about them:
 * which scenes may request or show ads, which ad item sits at a plan/item position, and whether
 * impression caps allow another ad. Deserialization picks one entry of "plan_list" at random,
 * weighted by "plan_rate", and keeps only that plan's "ad_list" rows in adLists. Impression
 * timestamps persist in MMKV under a key built from configKey, so configs sharing a configKey
 * share one history. recordImpression adds to that history, and isWithinImpressionLimit checks
 * each time window against its count.
 */
package cm.tt.cmmediationchina.core.im;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsMMkv;
import cm.tt.cmmediationchina.core.bean.AdItem;
import cm.tt.cmmediationchina.core.in.IAdItem;
import cm.tt.cmmediationchina.core.in.IMediationConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import mediation.ad.core.common.model.AdPosition;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediationConfig implements IMediationConfig {

    public static final String KEY_AD_IMPRESSION = "key_ad_impression";

    /**
     * Used both as the identity for equals/hashCode and as the suffix of the MMKV impression key.
     */
    public String configKey = null;

    public int cacheCount = 1;

    /**
     * Parallel lists: impressionLimitCounts[i] caps impressions within the last
     * impressionLimitTimes[i] milliseconds. Both stay null until Deserialization, and null or
     * empty lists mean no cap.
     */
    public List<Integer> impressionLimitCounts;
    public List<Integer> impressionLimitTimes;

    public String label = null;

    public List<String> requestScenes = null;
    public List<String> showScenes = null;

    public int preferredY = 1;
    public List<Integer> preferredX = null;
    /**
     * Outer index is AdPosition's plan index (a row of the picked plan's "ad_list"), inner index
     * is its item index.
     */
    public List<List<IAdItem>> adLists = null;

    public MediationConfig() {
        initLists();
    }

    // Counts stored impressions per limit window and drops those older than the last window.
    private int[] countImpressions() {
        int[] adCounts = new int[impressionLimitTimes.size()];
        long now = System.currentTimeMillis();
        List<Long> list = loadImpressions();
        // An explicit iterator is used so expired timestamps can be removed while walking the
        // list.
        for (Iterator<Long> iterator = list.iterator(); iterator.hasNext(); ) {
            Long time = iterator.next();
            for (int i = 0; i < impressionLimitTimes.size(); i++) {
                if (now - time < impressionLimitTimes.get(i)) {
                    adCounts[i]++;
                } else if (i == impressionLimitTimes.size() - 1) {
                    iterator.remove();
                }
            }
        }
        // Writing back the pruned list keeps stored history bounded; any caller of this method
        // therefore also rewrites storage.
        saveImpressions(list);
        return adCounts;
    }

    private boolean isValidRequest(AdPosition request) {
        // Only negative indices are rejected here; upper bounds are checked by canShowAd and
        // getAdCount.
        if (request == null || request.getItemIndex() < 0 || request.getPlanIndex() < 0) {
            return false;
        }
        return true;
    }

    private void saveImpressions(List<Long> list) {
        JSONArray ja = new JSONArray();
        UtilsJson.JsonSerialization(ja, list);
        UtilsMMkv.putString(MediationConfig.KEY_AD_IMPRESSION + "_" + configKey, ja.toString());
    }

    private void logLimitState(String action) {
        if (impressionLimitCounts == null || impressionLimitCounts.isEmpty() || impressionLimitTimes == null || impressionLimitTimes.isEmpty()) {
            return;
        }
        // countImpressions prunes and saves as a side effect, so logging also rewrites the stored
        // history.
        String msg = "limitTimeList:" + Arrays.toString(impressionLimitTimes.toArray())
                + " limitCountList:" + Arrays.toString(impressionLimitCounts.toArray())
                + " adCountList:" + Arrays.toString(countImpressions());

        JSONObject jo = new JSONObject();
        UtilsJson.JsonSerialization(jo, "key", getConfigKey());
        UtilsJson.JsonSerialization(jo, "msg", msg);
        UtilsJson.JsonSerialization(jo, "action", action);
        UtilsLog.log("ad", "limit", jo);
    }

    /**
     * The impression limit lists are deliberately left null here; Deserialization creates them.
     */
    private void initLists() {
        this.requestScenes = new ArrayList<>();
        this.showScenes = new ArrayList<>();
        this.preferredX = new ArrayList<>();
        this.adLists = new ArrayList<>();
    }

    private List<Long> loadImpressions() {
        // A missing, empty or unparsable stored value yields an empty list, so bad stored data
        // resets the history instead of failing.
        String ja = UtilsMMkv.getString(KEY_AD_IMPRESSION + "_" + configKey, "");
        if (TextUtils.isEmpty(ja)) {
            return new ArrayList<>();
        }
        try {
            JSONArray jArray = new JSONArray(ja);
            List<Long> list = new ArrayList<>();
            UtilsJson.JsonUnserialization(jArray, list, Long.class, Long.class, Long.class);
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }

    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    @Override
    public void Deserialization(JSONObject jo) {
        if (jo == null) {
            return;
        }

        // Each list is recreated before filling, so a second Deserialization replaces earlier
        // values instead of appending to them.
        requestScenes = new ArrayList<>();
        cacheCount = UtilsJson.JsonUnserialization(jo, "cache_count", 1);
        UtilsJson.JsonUnserialization(jo, "request_scene", requestScenes, String.class, null, null);
        UtilsJson.JsonUnserialization(jo, "show_scene", showScenes = new ArrayList<>(), String.class, null, null);
        UtilsJson.JsonUnserialization(jo, "impression_limit_count", impressionLimitCounts = new ArrayList<>(), Integer.class, Integer.class, Integer.class);
        UtilsJson.JsonUnserialization(jo, "impression_limit_time", impressionLimitTimes = new ArrayList<>(), Integer.class, Integer.class, Integer.class);

        List<Double> planRates = new ArrayList<>();
        UtilsJson.JsonUnserialization(jo, "plan_rate", planRates, Double.class, null, null);
        // Pick a plan at random, weighted by the plan rates.
        Random random = new Random();
        // Example: rates [0.3, 0.7] with weight 0.5 give sum 0.3 < 0.5, then 1.0 ≥ 0.5, so plan 1
        // is chosen. Rates [0.2, 0.2] with weight 0.9 never reach the weight, and empty rates skip
        // the loop; both fall back to plan 0.
        double weight = random.nextDouble();
        double rateSum = 0.0;
        int i = 0;
        for (; i < planRates.size(); i++) {
            Double rate = planRates.get(i);
            // A null rate adds nothing, so that plan is only reachable through the fallback to
            // index 0.
            if (rate == null) {
                rate = 0.0;
            }
            rateSum += rate;
            if (weight <= rateSum) {
                break;
            }
        }
        if (i >= planRates.size()) {
            i = 0;
        }

        JSONArray ja = jo.optJSONArray("plan_list");
        if (ja == null) {
            // Returning here or below leaves adLists, preferredX and preferredY as they were
            // before this call.
            return;
        }
        try {
            JSONObject planObject = ja.optJSONObject(i);
            if (planObject == null) {
                return;
            }

            // adLists is replaced only once a plan object exists, so a missing plan keeps the
            // previous ad lists.
            adLists = new ArrayList<>();
            // The current preferredY is passed as the default, so an absent "preferred_y" keeps
            // the prior value (1 initially).
            preferredY = UtilsJson.JsonUnserialization(planObject, "preferred_y", preferredY);
            UtilsJson.JsonUnserialization(planObject, "preferred_x", preferredX = new ArrayList<>(), Integer.class, null, null);
            ja = planObject.optJSONArray("ad_list");
            if (ja != null) {
                for (int j = 0; j < ja.length(); j++) {
                    JSONArray jArray = ja.optJSONArray(j);
                    // Non-array rows are skipped and later rows shift down: ad_list [[a], {}, [b]]
                    // yields two rows, with b in row 1.
                    if (jArray != null) {
                        List<IAdItem> adList = new ArrayList<>();
                        UtilsJson.JsonUnserialization(jArray, adList, IAdItem.class, IAdItem.class, AdItem.class);
                        adLists.add(adList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject Serialization() {
        return null;
    }

    @Override
    public boolean canShowAd(@NonNull AdPosition request) {
        if (!isValidRequest(request)) {
            return false;
        }

        int planSize = getPlanSize();
        // getAdCount returns 0 for a plan index beyond adLists, which makes the item-index check
        // fail as well.
        int adCount = getAdCount(request.getPlanIndex());

        return request.getItemIndex() < adCount && request.getPlanIndex() < planSize;
    }

    @Override
    public boolean isShowScene(String scene) {
        // An empty showScenes list or an empty scene always yields false; there is no "any scene"
        // wildcard.
        return !showScenes.isEmpty() && !TextUtils.isEmpty(scene) && showScenes.contains(scene);
    }

    @Override
    public IAdItem getAdItem(@NonNull AdPosition request) {
        if (!isValidRequest(request)) {
            return null;
        }

        // Both indices are bounds-checked so an out-of-range position returns null instead of
        // throwing.
        if (adLists != null && request.getPlanIndex() < adLists.size()) {
            List<IAdItem> adList = adLists.get(request.getPlanIndex());
            if (adList != null && request.getItemIndex() < adList.size()) {
                return adList.get(request.getItemIndex());
            }
        }

        return null;
    }

    @Override
    public String getConfigKey() {
        return configKey;
    }

    @Override
    public int getPreferredY() {
        return preferredY;
    }

    @Override
    public int getPreferredX(int planIndex) {
        if (preferredX != null && planIndex < preferredX.size()) {
            return preferredX.get(planIndex);
        }
        // Plans without a matching preferredX entry default to 0.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || MediationConfig.class != obj.getClass()) {
            return false;
        }

        if (TextUtils.isEmpty(configKey)) {
            return false;
        }
        if (this == obj) {
            return true;
        }

        IMediationConfig config = (IMediationConfig) obj;
        // Only configKey is compared, so two configs with the same key but different plans are
        // equal.
        return configKey.equals(config.getConfigKey());
    }

    @Override
    public boolean isRequestScene(String scene) {
        return !requestScenes.isEmpty() && !TextUtils.isEmpty(scene) && requestScenes.contains(scene);
    }

    @Override
    public int hashCode() {
        // Returning 0 for an empty key keeps hashCode consistent with equals comparing by
        // configKey.
        if (TextUtils.isEmpty(configKey)) {
            return 0;
        }

        return configKey.hashCode();
    }

    @Override
    public void recordImpression() {
        // Without both limit lists nothing is recorded, matching isWithinImpressionLimit treating
        // that case as unlimited.
        if (impressionLimitCounts == null || impressionLimitCounts.isEmpty() || impressionLimitTimes == null || impressionLimitTimes.isEmpty()) {
            return;
        }

        List<Long> list = loadImpressions();
        // The newest timestamp goes to the front of the stored list.
        list.add(0, System.currentTimeMillis());
        saveImpressions(list);
        logLimitState("save");
    }

    @Override
    public boolean isWithinImpressionLimit() {
        if (impressionLimitCounts == null || impressionLimitCounts.isEmpty() || impressionLimitTimes == null || impressionLimitTimes.isEmpty()) {
            return true;
        }

        logLimitState("judge");

        int[] adCounts = countImpressions();
        for (int i = 0; i < adCounts.length; i++) {
            try {
                // If impressionLimitCounts is shorter than impressionLimitTimes, get throws and
                // that window is skipped, so it has no cap. Example: windows [60000, 86400000]
                // with counts [3, 10]; three impressions in the last minute give adCounts[0] = 3 ≥
                // 3, so the result is false.
                if (adCounts[i] >= impressionLimitCounts.get(i)) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public int getAdCount(int planIndex) {
        // A plan index past the end, or a null row, counts as zero ads.
        if (adLists != null && adLists.size() > planIndex) {
            List<IAdItem> planList = adLists.get(planIndex);
            if (planList != null) {
                return planList.size();
            }
        }

        return 0;
    }

    @Override
    public int getPlanSize() {
        if (adLists != null) {
            return adLists.size();
        }
        return 0;
    }
}
