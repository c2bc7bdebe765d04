/*
 * Declares the ad contract: register load and close callbacks, attach a message, then request and
 * show an ad for a scene.
 */
package app.ad.display

import cm.lib.core.`in`.ICMObj
import androidx.appcompat.app.AppCompatActivity

interface AdController : ICMObj {
    fun setLoadCallback(block: (Boolean) -> Unit)
    fun showAd(activity: AppCompatActivity, adKey: String, requestScene: String, showScene: String, callBack: (Boolean) -> Unit)
    fun setCloseCallback(block: () -> Unit)

    fun setMessage(msg: String)
}
