/*
 * Extension helpers build an explicit Intent for a reified target class, let the caller configure
 * it in a lambda, then launch it from an Activity, Fragment or plain Context. Two extra helpers
 * hide the soft keyboard and read the top task's activity class name. Several launchers swallow
 * every exception, so a failed start is invisible to callers.
 */
package app.core.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

inline fun <reified T> Activity.startPage(block: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    intent.block()
    startActivity(intent)
}

/**
 * Any exception from building or starting the Intent is caught and dropped, so the caller never
 * learns that nothing launched.
 */
inline fun <reified T> Activity.startPageForResult(requestCode: Int, block: Intent.() -> Unit = {}) {
    try {
        val intent = Intent(this, T::class.java)
        intent.block()
        startActivityForResult(intent, requestCode)
    } catch (e: Exception) {

    }
}

inline fun <reified T> startPage(context: Context, block: Intent.() -> Unit = {}) {
    val intent = Intent(context, T::class.java)
    // Starting from a non-Activity context requires a new task
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.block()
    context.startActivity(intent)
}

inline fun <reified T> Fragment.startPage(block: Intent.() -> Unit = {}) {
    try {
        // The Intent is built from the Fragment's host activity; any exception during setup or
        // start is swallowed below.
        val intent = Intent(activity, T::class.java)
        intent.block()
        startActivity(intent)
    } catch (e: Exception) {

    }
}

inline fun <reified T> Fragment.startPageForResult(requestCode: Int, block: Intent.() -> Unit = {}) {
    try {
        val intent = Intent(activity, T::class.java)
        intent.block()
        startActivityForResult(intent, requestCode)
    } catch (e: Exception) {

    }
}

fun Activity.hideKeyboard() {
    // The call is skipped when the window's soft input mode equals the hidden state; with no
    // focused view, nothing is hidden.
    if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) }
    }
}

fun Activity.getTopActivity(): String {
    val activityManager = getSystemService("activity") as ActivityManager
    // Only one task is requested; an empty list or a null topActivity throws inside the try and
    // yields an empty string.
    val runningTaskInfos = activityManager.getRunningTasks(1)
    return try {
        runningTaskInfos[0].topActivity!!.className
    } catch (e: Exception) {
        ""
    }
}
