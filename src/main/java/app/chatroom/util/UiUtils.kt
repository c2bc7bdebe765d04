/*
 * Top-level helpers that reach resources, toasts and dp conversion through the application held by
 * MyFactory, so callers pass no Context; the rest test text for emptiness and check 11-digit phone
 * numbers.
 */
package app.chatroom.util

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.widget.Toast
import cm.belrito.core.MyFactory
import cm.lib.utils.UtilsSize
import java.util.regex.Pattern

fun getDimensionRes(resId: Int): Float {
    return MyFactory.getApplication().resources.getDimension(resId)
}

fun getColorRes(resId: Int): Int {
    return MyFactory.getApplication().resources.getColor(resId)
}

fun getStringRes(resId: Int): String {
    return MyFactory.getApplication().resources.getString(resId)
}

fun isEmptyText(sequence: CharSequence?): Boolean = TextUtils.isEmpty(sequence)

fun isNotEmptyText(sequence: CharSequence?): Boolean = !isEmptyText(sequence)

/**
 * 判断是否是手机号
 */
fun String.isPhoneNumber(): Boolean {
    // Empty text or any length other than 11 fails before the per-character digit loop.
    if (TextUtils.isEmpty(this)) return false
    if (length != 11) {
        return false
    } else {
        for (index in 0..10) {
            // This digit check also rules out the commas that the pattern's character classes
            // would admit. For example, 13812345678 passes.
            if (!PhoneNumberUtils.isISODigit(get(index))) return false
        }
        // The pattern then checks the leading digits against allowed prefixes and needs exactly 8
        // digits after them; for example, a number starting 134 fails when its fourth digit is 9.
        val p = Pattern.compile("^((13[^4,\\D])|(134[^9,\\D])|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$")
        val m = p.matcher(this)
        return m.matches()
    }
}

/**
 * getColor3 and getString3 only delegate to getColorRes and getStringRes.
 */
fun getColor3(resId: Int): Int {
    return getColorRes(resId)
}

fun getString3(resId: Int): String {
    return getStringRes(resId)
}

/**
 * 输出错误信息  如果当前没有错误信息则输出默认的消息
 */
fun String.showErrorToast(defaultMessage: String) {
    // An empty receiver falls back, so "".showErrorToast("Failed") shows "Failed".
    if (TextUtils.isEmpty(this)) {
        showToast(defaultMessage)
    } else {
        showToast(this)
    }
}

fun showToastRes(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    try {
        // Any exception from Toast is swallowed, so the message may silently not appear.
        Toast.makeText(MyFactory.getApplication(), resId, duration).show()
    } catch (e: Exception) {
    }
}

fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // Swallows exceptions the same way as showToastRes.
    try {
        Toast.makeText(MyFactory.getApplication(), message, duration).show()
    } catch (e: Exception) {
    }
}

fun dpToPx(value: Float): Int {
   return UtilsSize.dpToPx(MyFactory.getApplication(),value)
}

fun dpToPx(value: Int): Int {
    return UtilsSize.dpToPx(MyFactory.getApplication(),value)
}
