/*
 * Runs an in-app web search screen: a text field with a rotating hint, a flow of hot-word tags and
 * a WebView that shows the results. Typed text, the keyboard search action, the hint and the tags
 * all lead to search, which builds an encoded query URL, loads it and swaps the search panel for
 * the web view. Back presses from the key, tvBack and ivBack all go through isWebBack, which
 * returns to the search panel, steps the WebView back with the help of isBack and the
 * WebViewClient, or lets the activity handle the press. The hint timer is started in init and
 * onResume and stopped in onPause.
 */
package cm.belrito.main.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cm.belrito.R
import cm.belrito.base.BaseBindingActivity as BaseActivity
import cm.belrito.core.MyFactory
import cm.belrito.core.hotlist.IHotListListener
import cm.belrito.core.hotlist.IHotListMgr
import app.common.core.task.api.ITaskMgr
import cm.belrito.databinding.ActivitySearchBinding
import cm.belrito.databinding.HotTagLayoutBinding
import cm.belrito.log.SearchLog
import app.chatroom.util.FontSizeUtils
import app.chatroom.util.KeyboardUtils
import cm.belrito.ext.hide as beGone
import cm.belrito.utils.beInvisible
import cm.belrito.ext.show as beVisible
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMTimer
import cm.lib.core.`in`.ICMTimerListener

import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.net.URLEncoder

import m.r.a.r.u_2

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application or service context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set by isWebBack and cleared in shouldOverrideUrlLoading once the next navigation has been
     * turned into going back, or once the page that going back opened has finished loading.
     */
    var isBack = false
    /**
     * Only search assigns this, so the load in initSetting uses its initial value.
     */
    private var targetUrl: String = ""
    private val timer: ICMTimer =
        CMLibFactory.getInstance().createInstance(ICMTimer::class.java)
    private val taskMgr: ITaskMgr by lazy {
        MyFactory.sInstance.createInstance(ITaskMgr::class.java)!!
    }
    private val hotListMgr: IHotListMgr = MyFactory.getInstance().createInstance(IHotListMgr::class.java)!!

    override fun fontSizeChange() {
        super.fontSizeChange()
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(inflater)
    }

    override fun init() {
        super.init()
        u_2.k(this)
        startHintText()
        initTagFlowLayout()
        initSetting()
        initListener()
        SearchLog.logShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.webview.destroy()
    }

    /**
     * The back key is consumed only when isWebBack handled it; otherwise the default back handling
     * runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isWebBack()) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Stops the hint rotation while the screen is not in the foreground; onResume restarts it.
        timer.stop()
    }

    override fun onResume() {
        super.onResume()
        startHintText()
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard so it does not stay open once the screen is no longer visible.
        KeyboardUtils.hideSoftInput(this, viewBinding.editSearch)
    }


    private fun initListener() {
        with(viewBinding) {
            tvHotList.setOnClickListener {
                SearchLog.logHotListClick()
                startActivity(Intent(this@SearchActivity, HotListActivity::class.java))
            }

            // Both back controls act like the back key: the activity's back handling runs only
            // when isWebBack returns false.
            tvBack.setOnClickListener {
                if (isWebBack()) {
                } else {
                    onBackPressed()
                }
            }
            ivBack.setOnClickListener {
                if (isWebBack()) {
                } else {
                    onBackPressed()
                }
            }

            tvSearch.setOnClickListener {
                searchFromInput()
            }

            // Returning false leaves the editor action unconsumed, even after a search has
            // started.
            editSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFromInput()
                }
                false
            }
        }
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebView() {
        with(viewBinding.webview) {
            // JavaScript, DOM storage and the database are enabled, pages fit a wide viewport,
            // zooming works without the on-screen controls, and the cache is not used.
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = true
                setDisplayZoomControls(false)
                defaultTextEncodingName = "utf-8"
                setAllowFileAccess(true)
                setCacheMode(WebSettings.LOAD_NO_CACHE)
                domStorageEnabled = true
                databaseEnabled = true
            }
        }
        with(viewBinding.webview) {
            requestFocus()
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            // Every link that the page navigates to passes through this client, so isBack must be
            // cleared here or in onPageFinished, or else a later link would be treated as a back
            // step.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    isBack = false
                }

                // Web links load in place; after a back press the pending navigation is turned into going back.
                @Suppress("OVERRIDE_DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    Log.d("xiaolog", "shouldOverrideUrlLoading:   $url   $isBack")
                    // Links that are not http or https are never loaded. If isBack is set but the
                    // view cannot go back, nothing loads and isBack stays set until a page finishes.
                    if ((url.startsWith("http:") || url.startsWith("https:")) && !isBack) {
                        Log.d("xiaolog", "shouldOverrideUrlLoading:  load  $url")
                        view.loadUrl(url)
                        isBack = false
                    } else if (isBack && view.canGoBack()) {
                        view.goBack()
                        isBack = false
                    }
                    Log.d("xiaolog", "shouldOverrideUrlLoading:  super load  $url   $isBack")
                    // Returning true always stops the WebView from loading the URL itself, so a
                    // page loads only through the explicit loadUrl or goBack calls above.
                    return true
                }
            }
            webChromeClient = SearchWebChromeClient()
            // Together with LOAD_NO_CACHE, this makes pages load from the network rather than from
            // a stored copy.
            clearCache(true)
        }
    }

    /**
     * Shows the hot-word tags right away from the words already available, and rebuilds them each
     * time the hot list manager reports a finished load; load errors leave the current tags in
     * place.
     */
    private fun initTagFlowLayout() {
        val hotListMgr = MyFactory.sInstance.createInstance(IHotListMgr::class.java)!!
        hotListMgr.addListener(this, object : IHotListListener {
            override fun onLoaded() {
                // When loading finishes, the tags and their taps are rebuilt from a fresh list of up to 10 words.
                val hotWords = MyFactory.sInstance.createInstance(IHotListMgr::class.java)!!.getHotWords(10)
                viewBinding.tagFlow.adapter = MyTagAdapter(hotWords)
                viewBinding.tagFlow.setOnTagClickListener(TagClickListener(hotWords, this@SearchActivity))
            }

            override fun error() {
            }
        })
        // The first fill happens without waiting for a load, so the tags appear even if onLoaded
        // is never called.
        val hotWords = MyFactory.sInstance.createInstance(IHotListMgr::class.java)!!.getHotWords(10)
        with(viewBinding.tagFlow) {
            adapter = MyTagAdapter(hotWords)
            setOnTagClickListener(TagClickListener(hotWords, this@SearchActivity))
        }
    }

    /**
     * Builds a query URL with the words encoded as UTF-8. For example, "a b" becomes "a+b". It
     * then loads that URL and shows the web view and tvBack in place of the hot words and the
     * search panel.
     */
    private fun search(content: String?) {
        taskMgr.doTask(3)
        targetUrl = "http://www.baidu.com/s?&ie=utf-8&oe=UTF-8&wd=" + URLEncoder.encode(content.toString(), "UTF-8")
        viewBinding.webview.loadUrl(targetUrl)
        with(viewBinding) {
            linHotWord.beGone()
            consSearch.beInvisible()
            webview.beVisible()
            tvBack.beVisible()
        }
    }

    /**
     * Returns true when it handled the back press. For example, the first back press on a visible
     * results page hides the web view and shows the search panel again. A second press finds the
     * web view GONE and returns false, so the activity's own back handling runs. If the WebView
     * has no history, false is returned at once.
     */
    private fun isWebBack(): Boolean {
        if (viewBinding.webview.canGoBack()) {
            // On a search result page, return to the search view instead of navigating back.
            if (viewBinding.webview.url.toString().contains("http://www.baidu.com")) {
                if (viewBinding.webview.visibility == View.GONE) {
                    return false
                }
                viewBinding.webview.beGone()
                viewBinding.tvBack.beGone()
                viewBinding.consSearch.beVisible()
                viewBinding.linHotWord.beVisible()
            } else {
                // The next intercepted link is turned into going back rather than loaded.
                isBack = true
                viewBinding.webview.goBack()
            }
            return true
        }
        return false
    }

    private fun initSetting() {
        initWebView()
        viewBinding.webview.loadUrl(targetUrl)
    }

    /**
     * If the field is empty, the current hint is used as the query; if the hint is empty too, no
     * search runs, but the search event is still logged.
     */
    private fun searchFromInput() {
        KeyboardUtils.hideSoftInput(this, viewBinding.editSearch)
        val searchWord = viewBinding.editSearch.text
        if (!TextUtils.isEmpty(searchWord)) {
            search(searchWord.toString())
        } else {
            if (!TextUtils.isEmpty(viewBinding.editSearch.hint)) {
                search(viewBinding.editSearch.hint.toString())
            }
        }
        SearchLog.logSearch()
    }

    /**
     * Stopping first means calling this from both init and onResume does not start a second timer.
     * On each completion, the hint is replaced with the word from hotListMgr.getHintWord.
     */
    private fun startHintText() {
        timer.stop()
        timer.start(0, 4000, object : ICMTimerListener {
            override fun onComplete(total: Long) {
                viewBinding.editSearch.hint = hotListMgr.getHintWord()
            }
        })
    }

    class TagClickListener(
        private val list: List<String>,
        private val activity: SearchActivity
    ) : TagFlowLayout.OnTagClickListener {
        override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
            // A position outside the list is still consumed.
            if (position >= list.size) {
                return true
            }
            val content = list[position]
            activity.search(content)
            // The logged position is one-based, so the first tag is logged as 1.
            SearchLog.logTagClick(position + 1)

            return true
        }
    }

    /**
     * Both overrides only pass the call on to WebChromeClient, so the default progress and title
     * handling applies.
     */
    class SearchWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }
    }

    /**
     * Inflates a new tag view for each word and sets its text size from the hot-tag dimension, so
     * the tags follow the app's font size settings.
     */
    inner class MyTagAdapter(list: List<String>) : TagAdapter<String>(list) {

        override fun getView(parent: FlowLayout?, position: Int, text: String): View {
            val viewBinding = HotTagLayoutBinding.inflate(LayoutInflater.from(parent?.context))
            viewBinding.tvTag.run {
                this.text = text
                FontSizeUtils.setTextSizeFromDimen(this, R.dimen.text_size_hot_tag)
            }
            return viewBinding.root
        }

    }
}
