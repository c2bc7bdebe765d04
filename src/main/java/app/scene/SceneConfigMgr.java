/*
 * Holds app-wide display and ad switches plus per-scene configs, filled from the "config" object
 * of the JSON given to parseConfig and read through the getters. init must run first, because it
 * creates the scene map and the fixed feature list. Before init, getSceneConfig throws and
 * getFeatureTags returns null. Each flag keeps its default until a parse supplies its key.
 */
package app.scene;

import cm.lib.core.im.CMObserver;
import cm.lib.utils.UtilsJson;
import cm.logic.utils.UtilsLogic;

import com.alvaza.chatroom.app.core.config.ISceneConfig;

import cm.belrito.core.MyFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.random.Random;

import org.json.JSONObject;

public class SceneConfigMgr extends CMObserver implements ISceneConfigMgr {

    //是否可以显示钱
    public boolean showMoney = false;

    //是否显示新用户
    public boolean showNewUser = true;


    //场景配置
    public Map<String,ISceneConfig> sceneConfigs;

    //顶部是否显示通知栏
    public boolean topNoticeShown = false;

    //feature 列表：cool, battery
    public List<String> featureTags;

    //是否允许广告显示
    public boolean adAllowed = true;

    //ad_red_result 概率
    public double adRedRatio;

    /**
     * Stays 0 until a config supplies pull_inform_click_time.
     */
    public int pullInformClickTime = 0;

    @Override
    public boolean isShowMoney(){
        return showMoney;
    }

    @Override
    public boolean isShowNewUser() {
        return showNewUser;
    }

    @Override
    public boolean isAdAllowed() {
        return adAllowed;
    }

    @Override
    public void parseConfig(JSONObject data) {

        // Without a "config" key the call changes nothing, and every field keeps its earlier
        // value.
        if(data.has("config")){

            // A failure here, or in getDouble or getInt below, is printed and skips every later
            // step. For example, a non-numeric ad_red_result leaves pullInformClickTime unchanged.
            try {

                JSONObject config = data.getJSONObject("config");

                //不显示广告列表 no_ad_channel_list
                try{
                    List<String> noAdChannels = new ArrayList<>();
                    // Any failure reading the list is swallowed by the empty catch, and adAllowed
                    // keeps its previous value.
                    UtilsJson.JsonUnserialization(config,"no_ad_channel_list",noAdChannels,String.class,null,null);
                    // Ads are turned off only when the channel is known and listed. Channel "x"
                    // with list ["x"] gives false, and a null channel always gives true.
                    this.adAllowed = !(UtilsLogic.sChannel != null && noAdChannels.contains(UtilsLogic.sChannel));
                }catch (Exception ex){

                }

                //逐个解析 config 下的场景配置
                try {
                    // Every key under config whose value is an object is read as a scene; flags and
                    // lists are skipped. sceneConfigs comes from init, and a repeated key replaces
                    // the earlier entry.
                    Iterator<String> keys = config.keys();
                    while (keys.hasNext()) {
                        String sKey = keys.next();
                        // optJSONObject returns null for values that are not objects, which is how
                        // flags and lists are skipped.
                        JSONObject value = config.optJSONObject(sKey);
                        if (value == null) continue;
                        // Each scene gets a new instance from the shared factory, filled from its
                        // own JSON object.
                        ISceneConfig sceneConfig = MyFactory.getSharedInstance().createInstance(ISceneConfig.class);
                        sceneConfig.Deserialization(value);
                        sceneConfigs.put(sKey, sceneConfig);
                    }
                }catch (Exception ex){

                }

                //是否显示钱
                if(config.has("is_show_money")){
                    // The has check keeps the earlier value when the key is absent. The same
                    // pattern applies to the two flags below.
                    this.showMoney = config.optBoolean("is_show_money");
                }

                //是否显示新用户
                if(config.has("is_show_newuser")){
                    this.showNewUser = config.optBoolean("is_show_newuser");
                }

                //topnotice 是否显示通知栏
                if(config.has("topnotice_show")){
                    this.topNoticeShown = config.optBoolean("topnotice_show");
                }

                //ad_red_result
                if(config.has("ad_red_result")){
                    // getDouble throws when the value is not numeric, which jumps to the outer
                    // catch.
                    this.adRedRatio = config.getDouble("ad_red_result");
                }

                //pull_inform_click_time
                if(config.has("pull_inform_click_time")){
                    this.pullInformClickTime = config.getInt("pull_inform_click_time");
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }

        }

    }

    @Override
    public List<String> getFeatureTags() {
        return featureTags;
    }

    @Override
    public void init() {
        // Each call makes a new map and drops any scenes parsed before it.
        sceneConfigs = new HashMap<>();

        featureTags = new ArrayList<>();
        // The feature list is fixed here and is never read from the config.
        featureTags.add("cool");
        featureTags.add("battery");
    }

    @Override
    public ISceneConfig getSceneConfig(String key) {
        // Returns null for keys that no parse has supplied.
        return sceneConfigs.get(key);
    }

    @Override
    public int getPullInformClickTime() {
        return this.pullInformClickTime;
    }

    @Override
    public boolean isTopNoticeShown() {
        return topNoticeShown;
    }

    @Override
    public boolean shouldShowRedAd() {
        // A ratio of 0 never shows the ad and 1 always does. Otherwise a random value in [0, 1) is
        // compared: with a ratio of 0.25, a value of 0.1 gives true and 0.4 gives false.
        if (adRedRatio == 0){
            return false;
        }
        // Only an exact 1.0 takes this shortcut. A ratio above 1 still gives true below, because
        // the random value is always under 1, and a negative ratio always gives false.
        if (adRedRatio == 1.0f){
            return true;
        }
        double randomAd = Random.Default.nextDouble(0.0, 1.0);
        if(randomAd < adRedRatio){
            return true;
        }

        return false;
    }


}
