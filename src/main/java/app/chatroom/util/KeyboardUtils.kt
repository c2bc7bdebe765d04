package app.chatroom.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * 获取底部虚拟按键的高度
     *
     * @param activity 当前 Actiivty 对象
     * @return the navigation bar height
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun getNavigationBarHeight(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        // This is the real height minus the usable height. For example, 2340 real and 2214 usable
        // gives 126; it is 0 when no bar takes space.
        return if (realHeight > usableHeight) realHeight - usableHeight else 0
    }

    /**
     * 关闭键盘
     *
     * @param activity the activity
     */
    fun hideSoftInput(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Callers must ensure some view has focus, since a null currentFocus throws here.
        inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
    }

    /** 关闭键盘 of the given field (no focus needed). */
    fun hideSoftInput(activity: Activity?, view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 关闭键盘
     *
     * @param activity the activity
     */
    fun hideSoftInputNotAlways(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS keeps the keyboard open if it was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 打开或关闭软键盘
     *
     * @param activity the activity
     */
    fun toggleKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 显示键盘
     *
     * @param activity the activity
     */
    fun showKeyboard(activity: Activity) {
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput takes show flags first and hide flags second; it runs only when the show
        // request was not taken, so it cannot hide a keyboard that is showing.
        if (!inputManager.showSoftInput(activity.window.decorView, InputMethodManager.SHOW_IMPLICIT)) {
            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    /**
     * 判断软键盘是否显示
     */
    fun isKeyboardShowing(activity: Activity): Boolean {
        //获取当屏幕内容的高度
        val screenHeight = activity.window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        // For example, a decor height of 1920 gives a threshold of 1280, so a visible bottom of
        // 1100 counts as showing. It multiplies by 2 before the integer division.
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        //若获取的窗口可见区域高度小于未被遮盖时的2/3，则判断软键盘显示
        return 2 * screenHeight / 3 > rect.bottom
    }
}
