package cm.tt.cmmediationchina.core.in;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Callbacks for one ad request, each tagged with the config it was requested with. The extra
 * object may be null and holds whatever the sender passes, so a receiver must check its type
 * before use.
 */
public interface IMediationMgrListener {

    /**
     * 广告加载成功
     *
     * @param obj 可以使用该字段进行动态化参数的传递
     */
    void onAdLoaded(@NonNull IMediationConfig config, @Nullable Object obj);

    /**
     * 广告加载失败
     *
     * @param code 错误码，便于快速定位
     * @param obj  可以使用该字段进行动态化参数的传递
     */
    void onAdFailed(@NonNull IMediationConfig config, int code, @Nullable Object obj);

    /**
     * 广告展现成功
     *
     * @param obj 可以使用该字段进行动态化参数的传递
     */
    void onAdImpression(@NonNull IMediationConfig config, @Nullable Object obj);

    /**
     * 广告点击
     *
     * @param obj 可以使用该字段进行动态化参数的传递
     */
    void onAdClicked(@NonNull IMediationConfig config, @Nullable Object obj);

    /**
     * 广告被关闭
     *
     * @param obj 可以使用该字段进行动态化参数的传递
     */
    void onAdClosed(@NonNull IMediationConfig config, @Nullable Object obj);

    /**
     * 视频播放完成，奖励
     *
     * @param obj 可以使用该字段进行动态化参数的传递
     */
    void onAdReward(@NonNull IMediationConfig config, @Nullable Object obj);

    /**
     * 视频播放完成
     *
     * @param obj 可以使用该字段进行动态化参数的传递
     */
    void onAdComplete(@NonNull IMediationConfig config, @Nullable Object obj);

}
