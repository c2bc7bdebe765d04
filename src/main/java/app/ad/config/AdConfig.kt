/*
 * Holds ad settings read from a JSON "config" object and turns them into yes/no decisions.
 * setConfig caches the save and album-half rates and keeps the object. The other getters read that
 * object on each call and fall back to fixed defaults when a key or the whole object is absent.
 * Each rate check draws a fresh random number, so repeated calls can disagree. The dismissed and
 * enabled flags change only through their setters.
 */
package app.ad.config

import cm.lib.utils.UtilsLog

import org.json.JSONObject

import kotlin.random.Random

class AdConfig : AdConfigMgr {

    private var config: JSONObject? = null

    /**
     * Cached probabilities stay 0.0 until setConfig supplies them, and at 0.0 the matching check
     * is always false.
     */
    private var pageAdSaveRate = 0.0
    private var viewAdAlbumHalfRate = 0.0

    private var dialogDismissed = false

    private var adEnabled = false

    override fun shouldShowSaveAd(): Boolean {
        val rate = Random.nextDouble()
        return (rate < pageAdSaveRate).also {
            UtilsLog.log("shouldShowSaveAd", it.toString(), null)
        }
    }

    override fun isMainDialogShown(): Boolean {
        return config?.optBoolean("main_dialog_show", false) ?: false
    }

    override fun isAdEnabled(): Boolean {
        return adEnabled
    }

    override fun getMainNativeInterval(): Int {
        return config?.optInt("main_native_interval", 4) ?: 4
    }

    /**
     * A null json, or one without "config", clears the object so the getters return their
     * defaults. The cached rates keep their last values because the run block is skipped.
     */
    override fun setConfig(json: JSONObject?) {
        config = json?.optJSONObject("config")

        config?.run {
            pageAdSaveRate = optDouble("page_ad_save_rate", pageAdSaveRate)
            viewAdAlbumHalfRate = optDouble("view_ad_album_half_rate", viewAdAlbumHalfRate)
        }
    }

    override fun isTabShown(): Boolean {
        return config?.optBoolean("tab_show", false) ?: false
    }

    /**
     * Unlike the cached rates, this rate is read from the object on every call. With 0.5,
     * nextDouble in [0,1) passes about half the time.
     */
    override fun shouldShowBackAd(): Boolean {
        val rate = config?.optDouble("page_ad_back_rate", 0.0) ?: 0.0
        return rate > 0 && Random.nextDouble() < rate
    }

    override fun isDialogDismissed(): Boolean {
        return dialogDismissed
    }

    override fun isSetWallShown(): Boolean {
        return config?.optBoolean("set_wall_show", true) ?: true
    }

    override fun setDialogDismissed(dismissed: Boolean) {
        this.dialogDismissed = dismissed
    }

    override fun getVipAdLocation(): Int {
        return config?.optInt("vip_ad_location", 1) ?: 1
    }

    override fun setAdEnabled(enabled: Boolean) {
        adEnabled = enabled
    }

    override fun isSlideNext(): Boolean {
        return config?.optBoolean("slide_next", true) ?: true
    }

    override fun getBaiduNewsType(): String {
        return config?.optString("baidu_news_type", "baidu") ?: "baidu"
    }

    override fun isComicPageShown(): Boolean {
        return config?.optBoolean("comic_page_show", false) ?: false
    }

    override fun shouldShowAlbumHalfAd(): Boolean {
        return Random.nextDouble() < viewAdAlbumHalfRate
    }
}
