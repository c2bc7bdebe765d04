package app.ad.display

import cm.lib.core.`in`.ICMObj
import e.c.a.c

interface AdController : ICMObj {
    fun setLoadCallback(block: (Boolean) -> Unit)
    /**
     * callBack may fire before any ad is shown, for example when the scene config disallows ads.
     */
    fun showAd(activity: c, adKey: String, requestScene: String, showScene: String, callBack: (Boolean) -> Unit)
    fun setCloseCallback(block: () -> Unit)

    fun setMessage(msg: String)
}
