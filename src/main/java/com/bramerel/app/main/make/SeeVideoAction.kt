package com.bramerel.app.main.make

/**
 * Callback that forwards its captured value to the activity's onSeeVideo when invoked.
 */
class SeeVideoAction(private val activity: MakePictureActivity, private val value: Any?) : () -> Unit {
    override fun invoke() {
        startVideoUnlock()
    }

    private fun startVideoUnlock() {
        activity.onSeeVideo(value)
    }
}
