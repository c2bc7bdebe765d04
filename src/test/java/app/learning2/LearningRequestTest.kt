/*
 * Robolectric tests of the request layer against the content server. An echo route sends the
 * posted map back, which shows the parameters sent by postAsyncWithLog together with the common
 * fields it adds. A second test checks that an error code from the server produces a toast with
 * its message and one error callback on LearningController listeners.
 */
package app.learning2

import app.core.util.getString
import app.core.util.postAsyncWithLog
import app.elder.news.ApiConfig
import app.learning.LearningCallback
import app.learning.LearningController
import cm.belrito.bean.LearningBean
import cm.belrito.core.MyFactory
import cm.lib.core.`in`.ICMHttpResult
import contentserver.ContentServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The request envelope and the handling of the reply's code (RequestHelpers, ApiResponseUtils). */
@RunWith(RobolectricTestRunner::class)
class LearningRequestTest {
    @Before
    fun setUp() = startLearning()

    @Test
    fun theEnvelopeCarriesTheParamsAndTheCommonFields() {
        // The echo handler returns the parameters it received as the reply's data.
        ContentServer.register("test/echo") { params -> params }
        var result: ICMHttpResult? = null
        postAsyncWithLog(ApiConfig.buildUrl("/api/v1/reading_news_elder/test/echo"), mapOf("page" to 2, "tag" to "djt")) {
            result = it
        }
        waitUntil { result != null }
        val reply = JSONObject(result!!.getString())
        // Code 1 marks a successful reply.
        assertEquals(1, reply.getInt("code"))
        val sent = reply.getJSONObject("data")
        assertEquals(2, sent.getInt("page"))
        assertEquals("djt", sent.getString("tag"))
        // The envelope adds the app version (23) and the access token to the caller's parameters.
        assertEquals(23, sent.getInt("app_version_code"))
        // No token is stored, so the token is sent as an empty string.
        assertEquals("", sent.getString("access_token"))
        // These fields change from call to call, so only their presence is checked.
        for (key in listOf("abtest_index", "device_id", "request_id", "timestamp")) {
            assertTrue(key, sent.has(key))
        }
    }

    @Test
    fun anErrorCodeShowsItsToastAndReachesTheCallback() {
        val controller = MyFactory.sInstance.createInstance(LearningController::class.java)
        var errors = 0
        controller.addListener(object : LearningCallback {
            override fun onLearningLoaded(items: MutableList<LearningBean>) {
            }

            override fun error() {
                errors++
            }
        })
        // An unknown tag makes the server answer with an error code.
        controller.loadMore("no-such-tag")
        // The error reaches the listener once.
        waitUntil { errors == 1 }
        // The toast shows the server's message for that code.
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast())
    }
}
