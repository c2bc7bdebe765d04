package app.scene;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.alvaza.chatroom.app.core.config.ISceneConfig;

import java.util.List;

import org.json.JSONObject;

/**
 * In SceneConfigMgr, init must run before parseConfig or getSceneConfig, because it creates the
 * collections they use.
 */
public interface ISceneConfigMgr extends ICMMgr ,ICMObserver {

    //是否显示钱
    boolean isShowMoney();

    //是否显示新用户
    boolean isShowNewUser();

    //是否允许广告显示
    boolean isAdAllowed();

    //解析配置
    void parseConfig(JSONObject data);

    //feature 列表：cool, battery
    List<String> getFeatureTags();

    //初始化
    void init();

    //按键获取场景配置
    ISceneConfig getSceneConfig(String key);

    //是否顶部显示通知栏
    boolean isTopNoticeShown();

    //拿取 pull_inform_click_time 配置值
    int getPullInformClickTime();


    //ad_red_result
    boolean shouldShowRedAd();
}
