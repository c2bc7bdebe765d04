package com.bramerel.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A panel dragged up and down by touch: its scroll stays between minScroll and maxScroll, it moves
 * up as the scroll grows, and each change is reported to the scroll listener.
 */
class CustomTouchLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnScrollListener {
        fun onScroll(scroll: Int)
    }

    var minScroll = 0
    var maxScroll = (resources.displayMetrics.density * 120).toInt()
    /** Starts all the way up, the panel wholly shown. */
    var scroll = maxScroll
        private set
    var onScrollListener: OnScrollListener? = null
    private var lastY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) lastY = ev.rawY
        return ev.actionMasked == MotionEvent.ACTION_MOVE && Math.abs(ev.rawY - lastY) > 10
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
            scrollTo((scroll + lastY - ev.rawY).toInt())
        }
        lastY = ev.rawY
        return true
    }

    fun scrollTo(value: Int) {
        scroll = value.coerceIn(minScroll, maxScroll)
        translationY = (maxScroll - scroll).toFloat()
        onScrollListener?.onScroll(scroll)
    }
}
