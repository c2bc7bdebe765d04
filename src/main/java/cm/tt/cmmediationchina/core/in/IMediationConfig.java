/*
 * Contract for one ad placement's configuration. It covers scene filters for requesting and
 * showing, ad item lookup by an AdPosition's plan and item indices, preferred counts per plan, and
 * impression capping. The constants are the platform, ad type, size and option strings shared by
 * implementations and callers.
 */
package cm.tt.cmmediationchina.core.in;

import androidx.annotation.NonNull;

import cm.lib.core.in.ICMJson;
import cm.lib.core.in.ICMObj;

import java.io.Serializable;

import mediation.ad.core.common.model.AdPosition;

public interface IMediationConfig extends ICMObj, ICMJson, Serializable {

    String VIDEO_AD_MUTE = "video_ad_mute";
    String PLATFORM_UNKNOWN = "unknown";
    String PLATFORM_TT = "tt";
    String PLATFORM_GDT = "gdt";
    String PLATFORM_KS = "ks";
    String PLATFORM_BAIDU = "baidu";
    String PLATFORM_BAIDU_AD = "baidu_ad";
    String PLATFORM_TT_M = "tt_m";
    String TYPE_UNKNOWN = "unknown";
    String TYPE_BANNER = "banner";
    String TYPE_NATIVE = "native";
    String TYPE_NATIVE2 = "native2";
    String TYPE_CUSTOM_NATIVE = "custom_native";
    String TYPE_INTERSTITIAL = "interstitial";
    String TYPE_REWARDED_VIDEO = "rewarded_video";
    String TYPE_EXPRESS_REWARD_VIDEO = "express_reward_video";
    String TYPE_SPLASH = "splash";
    String TYPE_CUSTOM_SPLASH = "custom_splash";
    String TYPE_FULLSCREEN_VIDEO = "fullscreen_video";
    String TYPE_NATIVE_VERTICAL_VIDEO = "nativevertical_video";
    String TYPE_TUIA_INTERSTITIAL = "tuia_interstitial";
    String TYPE_FOX_WALL = "fox_wall";
    String TYPE_FOX_WALL2 = "fox_wall2";
    String TYPE_NATIVE_BANNER = "native_banner";
    String TYPE_VIDEO_LIST = "video_list";
    String TYPE_DRAW_AD = "draw_ad";
    String SIZE_SMALL = "small";
    String SIZE_MIDDLE = "middle";
    String SIZE_LARGE = "large";
    String KEY_REFRESH_INTERVAL = "refreshInterval";
    String TYPE_H_INTERSTITIAL = "h_interstitial";

    /**
     * True only when both indices are non-negative and fall inside the loaded plans.
     */
    boolean canShowAd(@NonNull AdPosition request);

    boolean isShowScene(String scene);

    /**
     * Returns null for an invalid or out-of-range position rather than throwing.
     */
    IAdItem getAdItem(@NonNull AdPosition request);

    String getConfigKey();

    int getPreferredY();

    /**
     * Gives 0 when the plan has no preferred value.
     */
    int getPreferredX(int planIndex);

    boolean isRequestScene(String scene);

    void recordImpression();

    /**
     * Counts only timestamps stored through recordImpression, so shown ads that are never recorded
     * do not count toward the cap.
     */
    boolean isWithinImpressionLimit();

    int getAdCount(int planIndex);

    int getPlanSize();
}
