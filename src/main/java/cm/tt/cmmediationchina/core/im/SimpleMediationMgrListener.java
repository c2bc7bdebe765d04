/*
 * Gives every IMediationMgrListener callback an empty body, so a subclass overrides only the ad
 * events it handles and can ignore the rest. It keeps no state and passes nothing on.
 */
package cm.tt.cmmediationchina.core.im;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.tt.cmmediationchina.core.in.IMediationConfig;
import cm.tt.cmmediationchina.core.in.IMediationMgrListener;

/**
 * 空实现，只需要重写 关注的 回调
 *
 */
public abstract class SimpleMediationMgrListener implements IMediationMgrListener {
    /**
     * Each override does nothing, so any event a subclass does not override is silently dropped.
     */
    @Override
    public void onAdLoaded(@NonNull IMediationConfig config, @Nullable Object obj) {

    }

    @Override
    public void onAdFailed(@NonNull IMediationConfig config, int code, @Nullable Object obj) {

    }

    @Override
    public void onAdImpression(@NonNull IMediationConfig config, @Nullable Object obj) {

    }

    @Override
    public void onAdClicked(@NonNull IMediationConfig config, @Nullable Object obj) {

    }

    @Override
    public void onAdClosed(@NonNull IMediationConfig config, Object obj) {

    }

    @Override
    public void onAdReward(IMediationConfig config, Object obj) {

    }

    @Override
    public void onAdComplete(@NonNull IMediationConfig config, @Nullable Object extra) {

    }
}
