/*
 * Wraps object creation from four factories and HTTP POST calls. postAsyncWithLog and postSync
 * send their parameters through toDataMap, which packs them with device, A/B test, token and
 * request metadata into one JSON string under the key "data". postAsync sends its map unchanged.
 * The logging variants write the request and response to the "requestData" log. postAsyncWithLog
 * also parses the body as a BaseBean and calls ResponseCodeHandler when code 1022 comes back,
 * before handing the raw result to the callback.
 */
package app.core.util

import app.core.base.factory.ApplicationProvider
import app.core.base.handler.ResponseCodeHandler

import cm.belrito.bean.BaseBean
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMABTest
import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMHttpListener
import cm.lib.core.`in`.ICMHttpResult
import cm.lib.core.`in`.ICMObj
import cm.lib.utils.UtilsEncrypt
import cm.lib.utils.UtilsEnv
import cm.lib.utils.UtilsJson
import cm.lib.utils.UtilsLog
import cm.logic.CMLogicFactory

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

/**
 * 创建全局 ICMObj 对象
 */
@Suppress("DEPRECATION")
inline fun <reified T : ICMObj, reified I : T> createGlobalObject(): T {
    return ApplicationProvider.getInstance().createInstance(T::class.java, I::class.java) as T
}

/**
 * 创建全局公共 ICMObj 对象
 */
@Suppress("DEPRECATION")
inline fun <reified T : ICMObj> createSharedObject(): T {
    // Same as the other creators but uses ApplicationProvider's shared instance.
    return ApplicationProvider.getSharedInstance().createInstance(T::class.java) as T
}

/**
 * 创建 Lib ICMObj 对象
 */
@Suppress("DEPRECATION")
inline fun <reified T : ICMObj> createLibObject(): T {
    return CMLibFactory.getInstance().createInstance(T::class.java) as T
}

/**
 * 创建 Logic ICMObj 对象
 */
@Suppress("DEPRECATION")
inline fun <reified T : ICMObj> createLogicObject(): T {
    return CMLogicFactory.getInstance().createInstance(T::class.java) as T
}

/**
 * POST 异步请求
 */
@Suppress("DEPRECATION")
fun postAsync(url: String, para: Map<String, String>, block: (ICMHttpResult) -> Unit) {
    val http = CMLibFactory.getInstance().createInstance(ICMHttp::class.java)
    // The parameters go out as given, with no JSON wrapping or added fields, and the callback just
    // forwards the result.
    http.requestToBufferByPostAsync(url, para, null, null, object : ICMHttpListener {
        @Suppress("DEPRECATION")
        override fun onRequestToBufferByPostAsyncComplete(
            url: String?, responseHeaders: Map<String, String>?, body: Any?, result: ICMHttpResult
        ) {
            block(result)
        }
    })
}

/**
 * POST 异步请求（带日志）
 */
@Suppress("DEPRECATION")
fun postAsyncWithLog(url: String, para: Map<String, Any>, block: (ICMHttpResult) -> Unit) {
    // The map is built once so the same string goes into the request and into the log.
    val map = toDataMap(para)
    val http = CMLibFactory.getInstance().createInstance(ICMHttp::class.java)
    http.requestToBufferByPostAsync(url, map, null, null, object : ICMHttpListener {
        @Suppress("DEPRECATION")
        override fun onRequestToBufferByPostAsyncComplete(
            requestUrl: String?, responseHeaders: Map<String, String>?, body: Any?, result: ICMHttpResult
        ) {
            // Both request and response are logged only after the response arrives.
            val logParam = "\n para:" + map.toString()
            UtilsLog.logI("requestData", "request:$url$logParam")
            // Logs the exception when the body is empty, so failures still leave a trace.
            val strResult = if (isNotEmpty(result.getString())) {
                result.getString()
            } else {
                result.exception
            }
            var baseBean: BaseBean<*>? = null
            // A body that isn't BaseBean JSON is ignored here, leaving baseBean null, and the
            // caller still gets the raw result.
            try {
                val resultString = result.getString()
                if (resultString.isNotEmpty()) {
                    baseBean = Gson().fromJson<BaseBean<Any>>(resultString, BaseBeanTypeToken().type)
                }
            } catch (e: Exception) {
            }
            // Only this code triggers the shared handler, and it runs before block sees the
            // result.
            if (baseBean?.code == 1022) {
                ResponseCodeHandler.handle()
            }
            UtilsLog.logI("requestData", "response:$url \n $strResult ")
            block(result)
        }
    })
}

/**
 * POST 同步请求
 */
@Suppress("DEPRECATION")
inline fun <reified T : BaseBean<T>> postSync(url: String, para: Map<String, Any>): T? {
    // Returns null for an empty body or one Gson can't parse. Because T is reified, the anonymous
    // TypeToken keeps T's full generic type.
    val map = toDataMap(para)
    UtilsLog.logI("requestData", "request:$url\n para:$map")
    val http = CMLibFactory.getInstance().createInstance(ICMHttp::class.java)
    // Blocks the calling thread until the sync call returns its result.
    val result = http.requestToBufferByPostSync(url, map, null)
    val strResult = if (isNotEmpty(result.getString())) {
        result.getString()
    } else {
        result.exception
    }
    UtilsLog.logI("requestData", "response:$url \n $strResult ")
    return try {
        val resultString = result.getString()
        if (resultString.isNotEmpty()) {
            Gson().fromJson(resultString, object : TypeToken<T>() {}.type)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Example: {"page" to 1} becomes {"data" to "{\"page\":1,\"app_version_code\":23,...}"}, a single
 * form field holding all values as JSON.
 */
fun toDataMap(params: Map<String, Any>): Map<String, String> {
    val json = JSONObject()
    params.forEach { (k, v) ->
        UtilsJson.JsonSerialization(json, k, v)
    }
    // Added after the caller's entries, along with abtest_index, device_id, request_id and
    // timestamp.
    UtilsJson.JsonSerialization(json, "app_version_code", 23)
    @Suppress("DEPRECATION")
    val abTest = CMLibFactory.getInstance().createInstance(ICMABTest::class.java)
    UtilsJson.JsonSerialization(json, "abtest_index", abTest.hitIndex)
    UtilsJson.JsonSerialization(json, "device_id", UtilsEnv.getPhoneID(ApplicationProvider.getApplication()))
    // A caller-supplied access_token takes precedence, and getToken() is used only when the key is
    // absent.
    if (!json.has("access_token")) {
        UtilsJson.JsonSerialization(json, "access_token", getToken())
    }
    // MD5 of the phone id joined with the current milliseconds, so two requests from one device in
    // the same millisecond share an id.
    UtilsJson.JsonSerialization(
        json,
        "request_id",
        UtilsEncrypt.encryptByMD5(UtilsEnv.getPhoneID(ApplicationProvider.getApplication()) + System.currentTimeMillis())
    )
    UtilsJson.JsonSerialization(json, "timestamp", System.currentTimeMillis())
    return mapOf("data" to json.toString())
}

/**
 * Keeps each key and stores v.toString(), so {"page" to 2} becomes {"page" to "2"}. No metadata is
 * added.
 */
fun toRequestMap(params: Map<String, Any>): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        params.forEach { (k, v) ->
            put(k, v.toString())
        }
    }
}
