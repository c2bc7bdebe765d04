/*
 * Checks whether ads are allowed, then requests and shows a mediation ad in one synchronous pass.
 * showAd stores its arguments, requests the ad for the request scene, and reports to the load
 * callback first and then to the result callback. The callbacks set beforehand stay in fields and
 * are reused across calls.
 */
package app.ad.display

import androidx.appcompat.app.AppCompatActivity
import app.scene.ISceneConfigMgr
import cm.belrito.core.MyFactory
import cm.tt.cmmediationchina.core.`in`.IMediationMgr

class AdManager : AdController {

    private lateinit var activity: AppCompatActivity

    // 广告是否加载成功
    private var ready = false
    // 广告是否关闭
    private var closed = false
    private var message: String? = null
    // 广告配置的key
    private var adKey = ""
    // 广告显示的场景
    private var showScene = ""
    // 回调是否有效
    private var enabled = true

    // 广告展示之后的回调
    private var resultCallback: (Boolean) -> Unit = {}
    // 广告关闭后的回调
    private var closeCallback: () -> Unit = {}
    // 广告加载成功回调
    private var loadCallback: (Boolean) -> Unit = {}

    override fun setLoadCallback(block: (Boolean) -> Unit) {
        loadCallback = block
    }

    override fun showAd(activity: AppCompatActivity, adKey: String, requestScene: String, showScene: String, callBack: (Boolean) -> Unit) {
        val sceneCfg = MyFactory.sInstance.createInstance(ISceneConfigMgr::class.java)
        // When ads are not allowed, the caller gets true at once, as if the ad had succeeded, and
        // the load callback is skipped.
        if(!sceneCfg.isAdAllowed) {
            callBack(true)
            return
        }
        this.activity = activity
        this.adKey = adKey
        this.showScene = showScene
        resultCallback = callBack
        val mediation = MyFactory.sInstance.createInstance(IMediationMgr::class.java)
        ready = mediation.requestAd(requestScene)
        loadCallback(ready)
        // The && short-circuits, so the mediation showAd runs only when the request returned true;
        // a failed load reports false with no show attempt.
        resultCallback(ready && mediation.showAd(showScene))
    }

    override fun setCloseCallback(block: () -> Unit) {
        closeCallback = block
    }

    override fun setMessage(msg: String) {
        message = msg
    }
}
