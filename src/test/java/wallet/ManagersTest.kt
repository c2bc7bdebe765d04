/*
 * Robolectric tests that drive the app's wallet, account, joke, video, scene-config, event and ad
 * code against the server that startServer starts before every test. Asynchronous answers are
 * awaited with waitFor on a variable or list that the test's own listener fills. Each such
 * variable is reset before a second request, so the wait can't pass on the first answer. Tests
 * that depend on the cloud config feed JSON through loadConfig, and the checks of stored state
 * read UtilsMMkv directly.
 */
package wallet

import androidx.appcompat.app.AppCompatActivity
import app.ad.display.AdController
import app.belrito.video.VideoCategory
import app.belrito.video.VideoListManager
import app.belrito.video.VideoListObserver
import app.belrito.video.VideoManager
import app.elder.news.account.AccountManager
import app.joke.JokeCallback
import app.joke.JokeController
import app.ranking.ServerSupport.startServer
import app.ranking.ServerSupport.waitFor
import app.core.util.DateUtils
import app.scene.ISceneConfigMgr
import app.stat.event.RedEvent
import cm.belrito.HApplication
import cm.belrito.bean.JokeBean
import cm.belrito.bean.VideoBean
import cm.belrito.core.MyFactory
import cm.lib.utils.UtilsMMkv
import cm.logic.CMLogicFactory
import cm.logic.core.config.`in`.IConfigMgr
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Wallet, logout, jokes, video templates, scene config and the ad gate. */
@RunWith(RobolectricTestRunner::class)
class ManagersTest {
    private val factory = MyFactory.sInstance

    /**
     * startServer runs before every test, so the requests made below have a server to answer them.
     */
    @Before
    fun setUp() = startServer()

    /** The cloud config as the SDK would load it, fed to the app by HApplication.loadConfig. */
    private fun loadConfig(config: String) {
        // The config is set on IConfigMgr before loadConfig(true) runs, so the app reads this JSON
        // rather than the one left by an earlier call.
        CMLogicFactory.getInstance().createInstance(IConfigMgr::class.java).config = JSONObject(config)
        HApplication.instance.loadConfig(true)
    }

    @Test
    fun walletRefreshStoresTheServersBalanceAndFlags() {
        val wallet = factory.createInstance(WalletMgr::class.java)
        // Both bindings are set to true first, so the false values asserted after refresh can only
        // come from the server's answer.
        wallet.setBound(true, 1)
        wallet.setBound(true, 2)
        var label: String? = null
        val observer = object : WalletObserver {
            override fun onBalance(balance: Long, label1: String) {
                label = label1
            }
        }
        wallet.addListener(observer)
        wallet.refresh()
        waitFor { label != null }
        wallet.removeListener(observer)
        // The label is the coins over the exchange rate: 3000 / 10000 gives 0.30.
        assertEquals("0.30", label)
        assertEquals(3000L, wallet.totalCoin)
        assertFalse(wallet.isAliPayBound)
        assertFalse(wallet.isWeChatBound)
        assertEquals(10000L, wallet.exchangeRate)
        assertEquals(3000L, wallet.minCoinValue)
        assertTrue(wallet.isNewerRed())
        // one store: the account reads the wallet's coins, the wallet the account's token
        val account = factory.createInstance(AccountManager::class.java)
        assertEquals(3000, account.getTotalCoin())
        account.setToken("t")
        assertEquals("t", wallet.token)
    }

    @Test
    fun thePopupShowsEverySecondCallWhileThereAreManyRedPacketsAtMostSixTimes() {
        val account = factory.createInstance(AccountManager::class.java)
        UtilsMMkv.putInt(AccountManager.RED_PACKET_COUNT_KEY, 11)
        // With 11 red packets stored, calls 2, 4, … 12 show the popup, six times in all, and calls
        // 13 to 16 no longer do.
        val shown = (1..16).map { account.shouldShowPopup() }
        assertEquals(listOf(false, true).let { p -> List(6) { p }.flatten() } + List(4) { false }, shown)
    }

    @Test
    fun logoutIsTrueOnlyWhenTheServerAnswersCodeOne() {
        val model = LogoutViewModel()
        model.logout()
        waitFor { model.logoutResult.value != null }
        assertTrue(model.logoutResult.value!!)

        // a token this server never issued: 1022
        factory.createInstance(AccountManager::class.java).setToken("not-issued")
        // Cleared so that the wait ends on the second answer, not on the first one's true.
        model.logoutResult.value = null
        model.logout()
        waitFor { model.logoutResult.value != null }
        assertFalse(model.logoutResult.value!!)
    }

    @Test
    fun jokesComePageByPageAndVotesAreKeptOnTheDevice() {
        val jokes = factory.createInstance(JokeController::class.java)
        val pages = mutableListOf<List<JokeBean>>()
        jokes.addListener(object : JokeCallback() {
            override fun onRefreshed(beans: MutableList<JokeBean>) {
                pages.add(beans)
            }

            override fun onLoadedMore(beans: MutableList<JokeBean>) {
                pages.add(beans)
            }
        })
        jokes.refresh()
        waitFor { pages.size == 1 }
        jokes.nextPage()
        waitFor { pages.size == 2 }
        // The first page holds ids 1 to 10 and the next page ids 11 and 12, in order.
        assertEquals((1..10).toList(), pages[0].map { it.id })
        assertEquals(listOf(11, 12), pages[1].map { it.id })
        val good = pages[0][0].goodNum.toInt()
        val bad = pages[0][0].badNum.toInt()
        assertTrue(good in 10..98)

        jokes.setVote(1, false)
        assertEquals("${bad + 1}", jokes.getBadNum(1))
        // Switching the vote to good adds one to the good count and takes back the bad vote given
        // just before.
        jokes.setVote(1, true)
        assertEquals("${good + 1}", jokes.getGoodNum(1))
        assertEquals("$bad", jokes.getBadNum(1))
        assertTrue(jokes.isGood(1))
        assertFalse(jokes.isBad(1))
        jokes.toggleCollect(1)

        // A new refresh shows the first joke with the vote and the collect that were kept on the
        // device.
        jokes.refresh()
        waitFor { pages.size == 3 }
        assertEquals("${good + 1}", pages[2][0].goodNum)
        assertTrue(pages[2][0].isCollect)
    }

    @Test
    fun videoListComesByTheCategorysTagAndTheCollectIsKept() {
        val videos = factory.createInstance(VideoManager::class.java)
        var loaded: List<VideoBean>? = null
        var ok = false
        var selected: String? = null
        videos.addListener(object : VideoListObserver {
            override fun onCategoryLoaded(
                success: Boolean, videoList: List<VideoBean>, type: VideoCategory, hasMore: Boolean, tag: String
            ) {
                // ok is true only for a successful answer for the FENG_JING category.
                ok = success && type == VideoCategory.FENG_JING
                loaded = videoList
            }

            override fun onTemplateSelected(id: String, clickType: Int, success: Boolean) {
                selected = id
            }
        })
        videos.requestVideoList(VideoCategory.FENG_JING, false)
        waitFor { loaded != null }
        assertTrue(ok)
        assertEquals(listOf("山水之间", "海上日出"), loaded!!.map { it.templateName })

        // The selection callback and the collect count are checked without a wait, so the test
        // expects both to happen within selectTemplate.
        videos.selectTemplate("1803", 1)
        assertEquals("1803", selected)
        assertEquals(1, UtilsMMkv.getCustomMMkv("video_collect").getInt("collect_1803", 0))

        // the saved video heads the hot category's first page, not a later one
        val saved = videos.getCurrentVideo()!!
        // The current video is saved as Gson JSON under CURRENT_CALL_SHOW_KEY before the new
        // VideoListManager is built, so the saved video can appear in that manager's list.
        UtilsMMkv.putString(VideoListManager.CURRENT_CALL_SHOW_KEY, com.google.gson.Gson().toJson(saved))
        val hot = VideoListManager()
        hot.addListener(object : VideoListObserver {
            override fun onCategoryLoaded(
                success: Boolean, videoList: List<VideoBean>, type: VideoCategory, hasMore: Boolean, tag: String
            ) {
                loaded = videoList
            }

            override fun onTemplateSelected(id: String, clickType: Int, success: Boolean) {}
        })
        // Reset before each request so that each wait ends on that request's own list.
        loaded = null
        hot.requestVideoList(VideoCategory.RE_MEN, false)
        waitFor { loaded != null }
        assertEquals(saved.templateName, loaded!![0].templateName)
        loaded = null
        // The second request, passed true, must give a list without the saved video, which heads
        // only the first page.
        hot.requestVideoList(VideoCategory.RE_MEN, true)
        waitFor { loaded != null }
        assertFalse(loaded!!.any { it.templateName == saved.templateName })
    }

    @Test
    fun sceneConfigIsParsedWithAdsAllowedOrNotByChannel() {
        val scene = factory.createInstance(ISceneConfigMgr::class.java)
        // this app's channel is word_c1
        loadConfig("""{"config":{"lock":{"interval":5},"no_ad_channel_list":["word_c1"],"is_show_money":true}}""")
        assertFalse(scene.isAdAllowed)
        assertTrue(scene.isShowMoney)
        assertNotNull(scene.getSceneConfig("lock"))

        loadConfig("""{"config":{"no_ad_channel_list":["other"],"is_show_money":false}}""")
        assertTrue(scene.isAdAllowed)
        assertFalse(scene.isShowMoney)
        // The lock scene is gone after the second load, so each loadConfig replaces the scenes
        // rather than adding to them.
        assertNull(scene.getSceneConfig("lock"))

        // flags before a scene do not stop it being read
        loadConfig("""{"config":{"is_show_money":true,"clean":{"interval":5}}}""")
        assertNotNull(scene.getSceneConfig("clean"))
    }

    @Test
    fun theRedPacketLimitIsReportedOncePerDay() {
        // Called twice on the same day, yet the log check below expects a single "red limit"
        // report, and the stored day is today's formatted date.
        RedEvent.showLimitOncePerDay()
        RedEvent.showLimitOncePerDay()
        assertEquals(DateUtils.formatToday(), UtilsMMkv.getString(RedEvent.MMKV_DAY_KEY))
        assertEquals(1, ShadowLog.getLogsForTag("EventReporter").count { it.msg.startsWith("red limit") })
    }

    @Test
    fun showAdCallsBackInEachBranch() {
        val ads = factory.createInstance(AdController::class.java)
        // The activity is built but never created or started.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val results = mutableListOf<Boolean>()
        var loaded: Boolean? = null
        ads.setLoadCallback { loaded = it }

        // ads off for this channel: the caller goes on as if it had seen one
        loadConfig("""{"config":{"no_ad_channel_list":["word_c1"]}}""")
        // The result list is checked right after showAd returns, so with ads off the callback
        // answers true at once, and the load callback has not been called.
        ads.showAd(activity, "reward", "unlock", "unlock") { results.add(it) }
        assertEquals(listOf(true), results)
        assertNull(loaded)

        // ads on: no ad comes, so none was shown
        loadConfig("""{"config":{"no_ad_channel_list":[]}}""")
        ads.showAd(activity, "reward", "unlock", "unlock") { results.add(it) }
        // results keeps both calls' answers, so the second call appends false after the first
        // true, and the load callback reports the failed load as false.
        assertEquals(listOf(true, false), results)
        assertEquals(false, loaded)
    }
}
