/*
 * Helpers around network results: handleResult treats a bean as failed unless its code is 1 with
 * data, and toasts the message that getErrorMessage picks for that code. Raw HTTP bytes become
 * text and then Gson models, the token is read and written through AccountManager, and large
 * counts are shortened.
 */
package app.core.util

import android.text.TextUtils
import app.elder.news.account.AccountManager
import cm.belrito.bean.BaseBean
import cm.lib.core.`in`.ICMHttpResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DecimalFormat
import kotlin.math.pow

/**
 * Runs failBlock on failure, else successBlock. An empty toastMsg still runs failBlock but shows
 * no toast.
 */
fun handleResult(
    bean: BaseBean<*>?,
    toastMsg: String = "网络请求失败，请检查手机网络",
    failBlock: () -> Unit = {},
    successBlock: () -> Unit
) {
 if (isFailure(bean)) {
     if (isNotEmpty(toastMsg)) {
         // A null bean falls to code 0, which has no entry in getErrorMessage, so toastMsg itself
         // is shown.
         val text = getErrorMessage(bean?.code ?: 0, toastMsg)
         text.showToast()
     }
     failBlock()
 } else {
     successBlock()
 }
}

/**
 * Unlisted codes, including 0, return defaultToastMsg unchanged.
 */
fun getErrorMessage(code: Int, defaultToastMsg: String): String {
    return when (code) {
        -1 -> "服务器错误"

        1022 -> "access_token错误"
        3100 -> "未绑定微信"
        3300 -> "非法的充电收益"

        3520 -> "领取金币数错误"
        3401 -> "签到未过限制时间"
        3402 -> "超过每日签到次数"

        3601 -> "今日抽奖次数已用完"

        3602 -> "抽奖领取金币失败"

        1000 -> "参数错误"
        1001 -> "参数解码失败"
        1002 -> "参数解码后转成json格式失败"
        3200 -> "未绑定支付宝"
        3201 -> "提现金币错误"
        3202 -> "超过每日提现次数"

        3203 -> "已存在新用户提现"
        3204 -> "新人提现未过限制时间"

        3205 -> "提现金币余额不足"

        3501 -> "领取充电收益异常，金币不足"

        3502 -> "新人红包只可以领取一次"

        3503 -> "未查询到签到记录"

        3504 -> "签到红包已领取"

        3505 -> "领取的气泡不存在"

        3506 -> "气泡已领取"

        3507 -> "翻倍奖励来源记录不存在"

        3508 -> "本次奖励翻倍已领取"

        3509 -> "领取的抽奖红包不存在"

        3510 -> "抽奖次数不足"

        3511 -> "奖励已领取"

        else -> defaultToastMsg
    }
}

// 判断是否失败
fun isFailure(bean: BaseBean<*>?): Boolean {
    return !(bean?.code == 1 && bean.data != null)
}

// 判断参数中是否存在 null 或空字符串
fun isAnyEmpty(vararg obj: Any?): Boolean {
    // A null argument or an empty String returns true at once; calling with no arguments gives
    // false.
    for (any in obj) {
        val result = if (any is String) {
            TextUtils.isEmpty(any)
        } else {
            any == null
        }
        if (result) {
            return true
        }
    }
    return false
}

fun saveToken(token: String?) {
    if (isAnyEmpty(token)) {
        return
    }
    // The guard returns first on null or empty, so !! only sees a non-empty token.
    createSharedObject<AccountManager>().setToken(token!!)
}

fun getToken(): String {
    return createSharedObject<AccountManager>().getToken()
}

fun ICMHttpResult.getString(): String {
    // A null buffer gives ""; otherwise the bytes decode as UTF-8.
    return buffer?.let {
        String(it)
    } ?: ""
}

inline fun <reified M> ICMHttpResult.getModel(): M? {
    return try {
        val string = getString()
        if (string.isEmpty()) {
            return null
        }
        // Reified M lets the TypeToken keep generic arguments; bad JSON throws and the catch
        // returns null.
        Gson().fromJson(string, object : TypeToken<M>() {}.type)
    } catch (e: Exception) {
        null
    }
}

fun Int.formatCount(): String {
    // Only counts strictly above 10000 are shortened: 12345 gives 1.2345, shown as "1.2 W", while
    // 10000 stays "10000".
    return if (this.toDouble() > 10.0.pow(4.0)) {
        DecimalFormat("#.0").format(this.toDouble() / 10.0.pow(4.0)) + " W"
    } else {
        this.toString()
    }
}
