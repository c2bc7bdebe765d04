/*
 * Posts every step of the count on one main-thread handler, each timed from the start call.
 */
package com.alvaza.chatroom.app.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The 3-2-1 before a round: each number pops in for a second, then the end action runs. */
class AnimatorCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val ticker = Handler(Looper.getMainLooper())

    fun start(from: Int = 3, onEnd: () -> Unit) {
        // Restarting cancels any earlier count's pending steps.
        ticker.removeCallbacksAndMessages(null)
        // With from = 3, posts go out at 0, 1000 and 2000 ms showing 3, 2 and 1, and onEnd runs at
        // 3000 ms.
        for (i in 0..from) {
            ticker.postDelayed({
                if (i == from) {
                    onEnd()
                } else {
                    text = (from - i).toString()
                    scaleX = 2f
                    scaleY = 2f
                    animate().scaleX(1f).scaleY(1f).setDuration(500).start()
                }
            }, i * 1000L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending steps are dropped, so a detached view's pending onEnd doesn't run.
        ticker.removeCallbacksAndMessages(null)
    }
}
