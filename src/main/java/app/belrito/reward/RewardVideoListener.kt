/*
 * Callbacks for rewarded-video and coin-grant events; every method defaults to an empty body, so
 * implementers override only what they need.
 */
package app.belrito.reward

import cm.belrito.bean.InspireVideo

interface RewardVideoListener {
    fun onVideoLoaded(video: InspireVideo?) {}
    fun onAdClicked() {}
    fun onAdShown() {}
    fun onAdFailed() {}
    fun onAdClosed() {}
    fun onRewardResult(
        success: Boolean,
        type: RewardType,
        resultSubType: Int,
        value: Int,
        extra: Int
    ) {
    }
}
