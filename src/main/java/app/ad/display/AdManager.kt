package app.ad.display

import app.elder.news.AppFactory
import app.scene.ISceneConfigMgr
import e.c.a.c

class AdManager : AdController {

    private lateinit var activity: c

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

    override fun showAd(activity: c, adKey: String, requestScene: String, showScene: String, callBack: (Boolean) -> Unit) {
        val sceneCfg = AppFactory.sInstance.createInstance(ISceneConfigMgr::class.java)
        // When the scene config disallows ads, the caller gets true at once and nothing else is
        // touched.
        if(!sceneCfg.isAdAllowed) {
            callBack(true)
            return
        }
        // This is set only past the gate. If every call so far was disallowed, activity stays
        // uninitialized and reading it throws.
        this.activity = activity
    }

    override fun setCloseCallback(block: () -> Unit) {
        closeCallback = block
    }

    override fun setMessage(msg: String) {
        message = msg
    }
}
