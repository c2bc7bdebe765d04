/*
 * Declares the coin-reward manager contract: initialization, config requests, rewarded-video
 * loading, granting coins by RewardType, and getters for the loaded config beans. Results reach
 * the RewardVideoListener instances registered through the inherited observer methods.
 * RewardVideoController relies on this by calling addListener before receiveGold.
 */
package app.belrito.reward

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import cm.belrito.bean.ChargeConfigBean
import cm.belrito.bean.ChargeInfo
import cm.belrito.bean.CheckInInfo
import cm.belrito.bean.HomeFooter
import cm.belrito.bean.InspireVideo
import cm.belrito.bean.ToolTaskBean
import cm.belrito.bean.UrlBean
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface GoldManager : ICMMgr, ICMObserver<RewardVideoListener> {

    fun initialize(context: Context?)

    fun refresh()

    fun loadVideo(
        location: Context?,
        lifecycle: LifecycleOwner,
        rewardType: Int,
        callback: () -> Unit
    )

    fun requestConfig(refresh: Boolean = false)

    fun isNewUser(): Boolean

    fun setSignInEnabled(b: Boolean)
    fun setShowBubble(b: Boolean)
    fun setChargeConfig(config: ChargeConfigBean)
    /**
     * extra and flag default to 0 and true. RewardVideoController passes only four arguments, so
     * flag stays true for its requests.
     */
    fun receiveGold(type: RewardType, subType: Int, amount: Int, extra: Int = 0, flag: Boolean = true)

    fun clear()

    fun getRewardText(): String?
    fun getLastUpdateTime(): Long
    fun isInitialized(): Boolean
    fun isEnabled(): Boolean
    fun getBubbleCount(): Int
    fun getRewardTitle(): String?
    fun getUrlConfig(): UrlBean?
    fun getInspireVideo(): InspireVideo?
    fun getChargeInfo(): ChargeInfo?
    fun getCheckInInfo(): CheckInInfo?
    fun getToolTask(): ToolTaskBean?
    fun getHomeFooter(): HomeFooter?
}
