/*
 * Helpers for server replies and small UI tasks. A reply counts as failed unless its code is 1 and
 * its data is present. On failure handleResult shows a toast whose text getErrorMessage picks by
 * code; on success it runs the caller's block. parseModel turns a raw HTTP body into a typed model
 * with Gson, and the ChatUtils object re-exposes several of these functions.
 */
package app.chatroom.util

import android.text.TextUtils
import android.util.Log
import android.view.View
import cm.lib.core.`in`.ICMHttpResult
import cm.belrito.bean.BaseBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.text.DecimalFormat
import kotlin.math.pow

/**
 * 处理接口返回
 */
fun handleResult(
    bean: BaseBean<*>?,
    toastMsg: String = "网络请求失败，请检查手机网络",
    block: () -> Unit
) {
    // A null bean reaches getErrorMessage as code 0, which has no entry there, so toastMsg itself
    // is shown. An empty toastMsg suppresses the toast.
    if (isResultError(bean)) {
        if (isNotEmptyText(toastMsg)) {
            showToast(getErrorMessage(bean?.code ?: 0, toastMsg))
        }
    } else {
        block.invoke()
    }
}

/**
 * 是否有空值
 */
fun isAnyEmpty(vararg values: Any?): Boolean {
    // Strings count as empty when null or of length zero, and other values only when null. The
    // loop stops at the first empty value, and no arguments gives false.
    var result = false
    for (any in values) {
        result = if (any is String) {
            TextUtils.isEmpty(any)
        } else {
            any == null
        }
        if (result) {
            break
        }
    }
    return result
}

/**
 * 整数转字符串 ： 若数值 > 1W，则保留一位小数，单位：W
 */
fun formatCount(i: Int): String {
    var result: String
    val decimal = DecimalFormat("#.0")
    // Only values strictly above 10000 are shortened. 12345 becomes 1.2345, which formats with one
    // decimal as "1.2 W", while 10000 stays "10000".
    if (i > 10.0.pow(4.0)) {
        val num = i / 10.0.pow(4.0)
        result = "${decimal.format(num)} W"
    } else {
        result = i.toString()
    }
    return result
}

/**
 * cm 标准格式 返回数据转模型
 */
inline fun <reified M> ICMHttpResult.parseModel(): M? {
    try {
        val bodyString = this.getBodyString()
        // GSON特性，数据为空返回null
        if (bodyString.isEmpty()) return null
        // Because M is reified, the TypeToken keeps the full generic type, so generic models
        // parse. Any exception while parsing yields null.
        val type = object : TypeToken<M>() {}.type
        return Gson().fromJson(bodyString, type)
    } catch (e: Exception) {
        return null
    }
}

/**
 * 获取MMKV存储实例
 */
fun getMmkv(): MMKV? = MMKV.mmkvWithID("chat_room")

/**
 * 获取Body字符串
 */
fun ICMHttpResult.getBodyString(): String = if (buffer == null) "" else String(buffer, charset = Charsets.UTF_8)

/**
 * 是否是接口返回失败状态
 */
fun isResultError(bean: BaseBean<*>?): Boolean {
    return bean == null || bean.code != 1 || bean.data == null
}

/**
 * 带重复点击限制 - OnClick
 */
fun View.setOnRepeatClickListener(listener: (() -> Unit)) {
    // The timestamp starts when the listener is attached, so a click within 200 ms of that is
    // dropped too. Each call keeps its own timestamp.
    var lastClickTime = System.currentTimeMillis()
    setOnClickListener {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastClickTime > 200) {
            lastClickTime = nowTime
            listener()
        } else {
            Log.e("WS", ".....")
        }
    }
}

/**
 * 根据状态码返回信息
 * @param code 状态码
 * @param defaultToastMsg 默认提示信息
 */
fun getErrorMessage(code: Int, defaultToastMsg: String): String {
    var toastMsg = defaultToastMsg
    // Codes without an entry, including 0, keep defaultToastMsg.
    when(code){

        -1 -> toastMsg = "服务器错误"
        1000 -> toastMsg = "参数错误"
        1001 -> toastMsg = "参数解码失败"
        1002 -> toastMsg = "参数解码后转成json格式失败"
        1006 -> toastMsg = "体力不足"
        1022 -> toastMsg = "access_token错误"

        3100 -> toastMsg = "未绑定微信"
        3200 -> toastMsg = "未绑定支付宝"
        3201 -> toastMsg = "提现金币错误"
        3202 -> toastMsg = "超过每日提现次数"
        3203 -> toastMsg = "已存在新用户提现"

        3204 -> toastMsg = "新人提现未过限制时间"
        3205 -> toastMsg = "提现金币余额不足"
        3300 -> toastMsg = "非法的充电收益"
        3401 -> toastMsg = "签到未过限制时间"
        3402 -> toastMsg = "超过每日签到次数"

        3501 -> toastMsg = "领取充电收益异常，金币不足"
        3502 -> toastMsg = "新人红包只可以领取一次"
        3503 -> toastMsg = "未查询到签到记录"
        3504 -> toastMsg = "签到红包已领取"
        3505 -> toastMsg = "领取的气泡不存在"

        3506 -> toastMsg = "气泡已领取"
        3507 -> toastMsg = "翻倍奖励来源记录不存在"
        3508 -> toastMsg = "本次奖励翻倍已领取"
        3509 -> toastMsg = "领取的抽奖红包不存在"
        3510 -> toastMsg = "抽奖次数不足"

        3511 -> toastMsg = "奖励已领取"
        3520 -> toastMsg = "领取金币数错误"
        3601 -> toastMsg = "今日抽奖次数已用完"
        3602 -> toastMsg = "抽奖领取金币失败"

        else -> {

        }
    }
    return toastMsg
}

/**
 * The helpers above, for callers that name them through ChatUtils.
 */
object ChatUtils {
    /**
     * Kotlin would name this getter getMmkv, which clashes on the JVM with the getMmkv function
     * below, so it is exposed as mmkv.
     */
    @get:JvmName("mmkv")
    val mmkv: MMKV? get() = getMmkv()

    /**
     * The top-level functions are called by their full package name because unqualified calls here
     * would resolve to these members and call themselves.
     */
    fun getMmkv(): MMKV? = app.chatroom.util.getMmkv()

    fun getBodyString(result: ICMHttpResult): String = result.getBodyString()

    fun isResultError(bean: BaseBean<*>?): Boolean = app.chatroom.util.isResultError(bean)

    fun handleResult(bean: BaseBean<*>?, toastMsg: String = "网络请求失败，请检查手机网络", block: () -> Unit) =
        app.chatroom.util.handleResult(bean, toastMsg, block)

    /** Runs onSuccess when the reply succeeded, silently otherwise. */
    fun ifSuccess(bean: BaseBean<*>?, onSuccess: () -> Unit) {
        if (!isResultError(bean)) onSuccess()
    }
}
