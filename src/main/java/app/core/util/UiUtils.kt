/*
 * Small UI shortcuts on the application context: toasts, resource lookups, dp conversion and a
 * phone number check. Both showToast overloads swallow any exception from building or showing the
 * toast, and showErrorToast chooses between its receiver and a fallback message.
 */
package app.core.util

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.widget.Toast
import app.core.base.factory.ApplicationProvider
import cm.lib.utils.UtilsSize
import java.util.regex.Pattern

fun String.showErrorToast(defaultMessage: String) {
    // An empty receiver shows defaultMessage instead.
    if (TextUtils.isEmpty(this)) {
        defaultMessage.showToast()
    } else {
        this.showToast()
    }
}

fun Int.getStringFromId(): String {
    return getString2(this)
}

fun Int.getColorFromId(): Int {
    return getColor2(this)
}

fun String.isPhoneNumber(): Boolean {
    if (TextUtils.isEmpty(this)) {
        return false
    }
    // Three stages: exactly 11 characters, each one an ISO digit, then the prefix pattern matched
    // over the whole string.
    return if (this.length != 11) {
        false
    } else {
        for (i in 0..10) {
            val c = this[i]
            if (!PhoneNumberUtils.isISODigit(c)) {
                return false
            }
        }
        val pattern =
            Pattern.compile("^((13[^4,\\D])|(134[^9,\\D])|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$")
        val matcher = pattern.matcher(this)
        matcher.matches()
    }
}


/**
 * Both dp helpers convert through UtilsSize with the application context.
 */
fun Int.dpToPxInt(): Int = UtilsSize.dpToPx(ApplicationProvider.getApplication(), this)

fun Float.dpToPx(): Int = UtilsSize.dpToPx(ApplicationProvider.getApplication(), this)

/**
 * The receiver is a string resource id, not a number to display.
 */
fun Int.showToast(duration: Int = Toast.LENGTH_SHORT) {
    try {
        Toast.makeText(ApplicationProvider.getApplication(), this, duration).show()
    } catch (e: Exception) {
    }
}

fun String.showToast(duration: Int = Toast.LENGTH_SHORT) {
    try {
        Toast.makeText(ApplicationProvider.getApplication(), this, duration).show()
    } catch (e: Exception) {
    }
}

fun isNotEmpty(sequence: CharSequence?): Boolean {
    return !isEmpty(sequence)
}

fun isEmpty(sequence: CharSequence?): Boolean {
    return TextUtils.isEmpty(sequence)
}

fun getString2(resId: Int): String {
    return ApplicationProvider.getApplication().resources.getString(resId)
}

fun getColor2(resId: Int): Int {
    // Resolved without a theme.
    return ApplicationProvider.getApplication().resources.getColor(resId)
}

fun getDimension2(resId: Int): Float {
    return ApplicationProvider.getApplication().resources.getDimension(resId)
}
