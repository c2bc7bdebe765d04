/*
 * Runs an action after a burst of taps. Each tap within interval ms of the last one adds to the
 * count, and a longer pause restarts it at 1. Reaching threshold fires the action and clears the
 * count and time.
 */
package app.chatroom.util

class TapCounter private constructor() {

    private var lastTapTime = 0L
    private var count = 0
    private var threshold = 5                 // 触发阈值，默认5次
    private var interval = 1000L              // 连点间隔阈值(ms),默认1s
    private var action: (() -> Unit)? = null  // 触发行为

    fun onTap() {
        // 判断是否超过interval未再点击，若是，count重置为1
        if (System.currentTimeMillis() - lastTapTime > interval) {
            count = 1
        } else {
            count++
        }
        lastTapTime = System.currentTimeMillis()
        if (count >= threshold) {
            action?.let { it() }
            count = 0
            lastTapTime = 0
        }
    }

    companion object {
        /**
         * Its 500 ms default replaces the field's 1000 ms for every instance, because create is
         * the only way to build one.
         */
        fun create(threshold: Int = 5, interval: Long = 500L, action: () -> Unit): TapCounter {
            return TapCounter().apply {
                this.threshold = threshold
                this.interval = interval
                this.action = action
            }
        }
    }

}
