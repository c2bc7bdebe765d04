/*
 * Wraps the library's HTTP client for POST requests and builds the request parameters. requestData
 * and requestSync both pass their parameters through toDataMap. It packs them into one JSON string
 * under the key "data", together with device, A/B test, token, request ID and timestamp fields.
 * requestAsync sends its map as given. requestData reports through a callback and requestSync
 * returns a parsed bean, and both log the URL and then the response body or exception.
 */
package app.chatroom.util

import cm.belrito.core.MyFactory
import app.elder.news.account.AccountManager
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
import cm.belrito.bean.BaseBean
import com.alvaza.chatroom.app.bean.StatusBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
* 请求传入工具类对象的实例
*/
inline fun <reified M : ICMObj, reified N : M> createFactoryObject(): M {
    // M is the requested interface and N the implementation passed with it.
    return MyFactory.getInstance().createInstance(M::class.java, N::class.java)
}
/**
* 请求传入工具类对象的实例
*/
inline fun <reified M : ICMObj> createSharedObject(): M {
    return MyFactory.sInstance.createInstance(M::class.java)
}
/**
* 请求传入工具类对象的实例
*/
inline fun <reified M : ICMObj> createLibObject(): M {
    return CMLibFactory.getInstance().createInstance(M::class.java)
}

inline fun <reified M : ICMObj> createLogicObject(): M {
    return CMLogicFactory.getInstance().createInstance(M::class.java)
}


/**
 * Posts para unchanged, with none of the fields toDataMap adds, and hands the raw result to block.
 */
fun requestAsync(url: String, para: Map<String, String>, block: ((ICMHttpResult) -> Unit)) {
    val http = CMLibFactory.getInstance().createInstance(ICMHttp::class.java)
    http.requestToBufferByPostAsync(url, para, null, null, object : ICMHttpListener {
        override fun onRequestToBufferByPostAsyncComplete(requestUrl: String?, requestParams: MutableMap<String, String>?, extra: Any?, iCMHttpResult: ICMHttpResult) {
            block(iCMHttpResult)
        }
    })
}


fun requestData(url: String, para: Map<String, Any>, block: ((ICMHttpResult) -> Unit)) {
     var map = para.toDataMap()
    UtilsLog.logI("requestData", "request:${url}")
    val http = CMLibFactory.getInstance().createInstance(ICMHttp::class.java)
    http.requestToBufferByPostAsync(url, map, null, null, object : ICMHttpListener {
        override fun onRequestToBufferByPostAsyncComplete(requestUrl: String?, requestParams: MutableMap<String, String>?, extra: Any?, iCMHttpResult: ICMHttpResult) {
            // Falls back to logging the exception when isNotEmptyText rejects the body.
            var log = if (isNotEmptyText(iCMHttpResult.bodyString)) iCMHttpResult.bodyString else iCMHttpResult.exception
            UtilsLog.logI("requestData", "response:${url} \n ${log}")
            val errCode: Int?
            var statusBean: StatusBean?
            try {
                // The body is parsed into StatusBean only to read its code. An empty body or any
                // parse error leaves statusBean null, and block still gets the unmodified result
                // either way.
                val jsonStr = iCMHttpResult.bodyString
                if (jsonStr.isEmpty()) {
                    statusBean = null
                } else {
                    val type = StatusTypeToken().type
                    statusBean = Gson().fromJson(jsonStr, type)
                }
            } catch (e: Exception) {
                statusBean = null
            }
            errCode = statusBean?.code
            if (errCode == null) {
            } else if (errCode != 200) {
            }
            block(iCMHttpResult)
        }
    })
}

/**
 * Returns only after the response arrives. It gives back the whole body parsed as T, or null when
 * the body is empty or Gson throws. The reified T lets the anonymous TypeToken capture the
 * concrete type.
 */
inline fun <reified T : BaseBean<T>> requestSync(url: String, para: Map<String, Any>): T? {
    val data = para.toDataMap()
    UtilsLog.logI("requestData", "request:${url}")
    val http = CMLibFactory.getInstance().createInstance(ICMHttp::class.java)
    val result: ICMHttpResult = http.requestToBufferByPostSync(url, data, null)
    var log = if (isNotEmptyText(result.bodyString)) result.bodyString else result.exception
    UtilsLog.logI("requestData", "response:${url} \n ${log} ")
    val errCode: Int?
    var bean: BaseBean<T>?
    try {
        val jsonStr = result.bodyString
        if (jsonStr.isEmpty()) {
            bean = null
        } else {
            val type = object : TypeToken<T>() {}.type
            bean = Gson().fromJson(jsonStr, type)
        }
    } catch (e: Exception) {
        bean = null
    }
    errCode = bean?.code
    if (errCode == null) {
    } else if (errCode != 200) {
    }
    return bean as T?
}

/**
 * Example: mapOf("page" to 2) becomes a map with the single key "data". Its value is a JSON object
 * string holding page plus the fields added below.
 */
fun Map<String, Any>.toDataMap(): MutableMap<String, String> {
    val paramObj = JSONObject()
    forEach {
        UtilsJson.JsonSerialization(paramObj, it.key, it.value)
    }
    UtilsJson.JsonSerialization(paramObj, "app_version_code", 1)
    // ABTest
    val abTest = CMLibFactory.getInstance().createInstance(ICMABTest::class.java)
    UtilsJson.JsonSerialization(paramObj, "abtest_index", abTest.hitIndex)
    UtilsJson.JsonSerialization(paramObj, "device_id", UtilsEnv.getPhoneID(MyFactory.application))
    // A caller-supplied access_token is kept; otherwise the AccountManager token is added.
    if(!paramObj.has("access_token")) {
        UtilsJson.JsonSerialization(paramObj, "access_token", createSharedObject<AccountManager>().getToken())
    }
    // 请求ID
    val requestId = UtilsEncrypt.encryptByMD5(UtilsEnv.getPhoneID(MyFactory.application) + System.currentTimeMillis())
    UtilsJson.JsonSerialization(paramObj, "request_id", requestId)
    UtilsJson.JsonSerialization(paramObj, "timestamp", System.currentTimeMillis())

    val para = mutableMapOf<String, String>()
    val data = paramObj.toString()
    para["data"] = data
    return para
}

/**
 * Unlike toDataMap, this only converts each value with toString and adds no extra fields or JSON
 * wrapping.
 */
fun Map<String, Any>.toRequestMap(): MutableMap<String, String> {
    val para = mutableMapOf<String, String>()
    forEach {
        para[it.key] = it.value.toString()
    }
    return para
}

fun getDefaultToken(): String {
    return "<ACCESS_TOKEN>"
}
