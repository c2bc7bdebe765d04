// Stand-in for the maker's ad mediation SDK: ads are not rebuilt, so every request, check and show answers
// "no ad" (false), and the pages go on without one.
package cm.tt.cmmediationchina.core.im;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import org.json.JSONObject;

import cm.lib.core.im.CMObserver;
import cm.tt.cmmediationchina.core.in.IMediationMgr;
import mediation.ad.core.common.model.NativeAdViewHandler;

public class MediationMgr extends CMObserver<NativeAdViewHandler> implements IMediationMgr {
    private JSONObject mConfig = new JSONObject();
    private boolean mAdEnable;

    @Override
    public boolean showAdView(String scene, ViewGroup container) {
        return false;
    }

    @Override
    public boolean updateConfig(JSONObject jo) {
        mConfig = jo;
        return true;
    }

    @Override
    public JSONObject getConfig() {
        return mConfig;
    }

    @Override
    public String getCurrentScene() {
        return null;
    }

    @Override
    public String getScenePlatform(String scene) {
        return null;
    }

    @Override
    public String getScenePlatformForSize(String scene, int width, int height) {
        return null;
    }

    @Override
    public boolean isAdLoaded(String scene) {
        return false;
    }

    @Override
    public boolean requestSizedAd(String scene, String matchId, int width, int height) {
        return false;
    }

    @Override
    public boolean requestAd(String scene) {
        return false;
    }

    @Override
    public boolean showAd(String scene) {
        return false;
    }

    @Override
    public boolean releaseAd(String scene) {
        return false;
    }

    @Override
    public boolean requestAdWithExtra(String scene, String matchId, Object extend) {
        return false;
    }

    @Override
    public boolean requestSizedAdWithExtra(String scene, String matchId, int width, int height, Object extend) {
        return false;
    }

    @Override
    public boolean showAdInActivity(Activity activity, String scene, String matchId) {
        return false;
    }

    @Override
    public boolean requestAdForMatch(String scene, String matchId) {
        return false;
    }

    @Override
    public boolean hasAdCache(String scene) {
        return false;
    }

    @Override
    public boolean showAdViewWithExtra(String scene, ViewGroup container, Bundle extend) {
        return false;
    }

    @Override
    public boolean isAdEnable() {
        return mAdEnable;
    }

    @Override
    public void setAdEnable(boolean enable) {
        mAdEnable = enable;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void Deserialization(JSONObject jo) {
        updateConfig(jo);
    }

    @Override
    public JSONObject Serialization() {
        return mConfig;
    }
}
