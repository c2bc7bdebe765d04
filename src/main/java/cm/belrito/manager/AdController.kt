package cm.belrito.manager

import android.util.Log

/**
 * Shows an interstitial by its ad id. The ad service is not rebuilt: every request is answered
 * "no ad", so nothing shows.
 */
class AdController private constructor() {
    fun showAd(adId: String) {
        Log.d("AdController", "no ad for $adId")
    }

    companion object {
        val instance = AdController()
    }
}
