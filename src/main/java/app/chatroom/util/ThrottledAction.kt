/*
 * Runs an action only when more than interval ms have passed since the last run. The last time
 * starts at 0, so the first call runs.
 */
package app.chatroom.util

class ThrottledAction private constructor() {

    private var lastActionTime = 0L
    var interval = 500L              // 连点间隔阈值(ms),默认500ms

    fun perform(action: (() -> Unit)) {
        if(System.currentTimeMillis() - lastActionTime > interval){
            action()
            // The time is taken after the action returns, so the gap counts from the action's end.
            lastActionTime = System.currentTimeMillis()
        }
    }

    companion object {
        fun create(interval: Long = 500L): ThrottledAction {
            return ThrottledAction().apply {
                this.interval = interval
            }
        }
    }

}
