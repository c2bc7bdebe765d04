/*
 * Contract for the manager that runs ads by scene name. It takes its configuration as JSON,
 * requests ads (optionally sized, tied to a matchId or carrying extra data), reports load and
 * cache state, shows ads in a container or activity, and releases them. A global switch turns ads
 * on or off. It also observes NativeAdViewHandler events through ICMObserver.
 */
package cm.tt.cmmediationchina.core.in;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cm.lib.core.in.ICMJson;
import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import mediation.ad.core.common.model.NativeAdViewHandler;

import org.json.JSONObject;

public interface IMediationMgr extends ICMMgr, ICMObserver<NativeAdViewHandler>, ICMJson {

    boolean showAdView(String scene, ViewGroup container);

    /**
     * Returns whether the new JSON configuration was accepted.
     */
    boolean updateConfig(JSONObject jo);

    JSONObject getConfig();

    @Nullable
    String getCurrentScene();

    @Nullable
    String getScenePlatform(String scene);

    /**
     * Like getScenePlatform, but takes the requested pixel width and height into account.
     */
    @Nullable
    String getScenePlatformForSize(String scene, int width, int height);

    boolean isAdLoaded(String scene);

    boolean requestSizedAd(String scene, String matchId, int width, int height);

    boolean requestAd(String scene);

    boolean showAd(String scene);

    boolean releaseAd(String scene);

    boolean requestAdWithExtra(String scene, String matchId, @Nullable Object extend);

    boolean requestSizedAdWithExtra(String scene, String matchId, int width, int height, @Nullable Object extend);

    boolean showAdInActivity(Activity activity, String scene, String matchId);

    boolean requestAdForMatch(String scene, String matchId);

    boolean hasAdCache(String scene);

    boolean showAdViewWithExtra(String scene, ViewGroup container, @Nullable Bundle extend);

    boolean isAdEnable();

    void setAdEnable(boolean enable);

    boolean isInitialized();
}
