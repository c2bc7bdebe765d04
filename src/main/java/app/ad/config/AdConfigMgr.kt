/*
 * Contract for the ad settings manager: random decision checks, JSON-driven getters, and two flags
 * that callers set and read back.
 */
package app.ad.config

import cm.lib.core.`in`.ICMMgr

import org.json.JSONObject

interface AdConfigMgr : ICMMgr {
    fun shouldShowSaveAd(): Boolean
    fun isMainDialogShown(): Boolean
    fun isAdEnabled(): Boolean
    fun getMainNativeInterval(): Int
    /**
     * Supplies the settings that the getters and rate checks read.
     */
    fun setConfig(json: JSONObject?)
    fun isTabShown(): Boolean
    fun shouldShowBackAd(): Boolean
    fun isDialogDismissed(): Boolean
    fun isSetWallShown(): Boolean
    fun setDialogDismissed(dismissed: Boolean)
    fun getVipAdLocation(): Int
    fun setAdEnabled(enabled: Boolean)
    fun isSlideNext(): Boolean
    fun getBaiduNewsType(): String
    fun isComicPageShown(): Boolean
    fun shouldShowAlbumHalfAd(): Boolean
}
