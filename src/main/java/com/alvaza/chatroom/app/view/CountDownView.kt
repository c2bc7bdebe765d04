package com.alvaza.chatroom.app.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A text that counts seconds down from its start value (15 unless set), once a second, showing the
 * seconds left. Each start begins again from the start value. Bound to a lifecycle, it stops when
 * that is destroyed.
 */
class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** The screens listen in three vocabularies; each listener overrides the one it speaks. */
    interface OnTimerChangeListener {
        fun onCountDownTick(second: Int) {}
        fun onCountDownFinished() {}
        fun onTimeChanged(leftTime: Int) {}
        fun onTimeUp() {}
        fun onProgress(progress: Int) {}
        fun onFinish() {}
    }

    private val ticker = Handler(Looper.getMainLooper())
    private var listener: OnTimerChangeListener? = null
    private var startValue = 15
    private var left = 0
    private val tick = Runnable {
        left--
        show()
    }

    fun setOnTimerChangeListener(listener: OnTimerChangeListener) {
        this.listener = listener
    }

    fun setStartValue(seconds: Int) {
        startValue = seconds
    }

    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stop()
        })
    }

    fun attach(owner: LifecycleOwner) = bindLifecycle(owner)

    fun startCountDown() {
        ticker.removeCallbacks(tick)
        left = startValue
        show()
    }

    fun start() = startCountDown()

    fun stop() {
        ticker.removeCallbacks(tick)
    }

    private fun show() {
        text = left.toString()
        listener?.apply {
            onCountDownTick(left)
            onTimeChanged(left)
            onProgress(if (startValue > 0) left * 100 / startValue else 0)
        }
        if (left > 0) {
            ticker.postDelayed(tick, 1000)
        } else {
            listener?.apply {
                onCountDownFinished()
                onTimeUp()
                onFinish()
            }
        }
    }
}
