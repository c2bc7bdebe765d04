/*
 * Wraps a load action so that, when invoked, the load runs first and the activity's lock is
 * cleared and reported as finished only afterwards.
 */
package com.bramerel.app.main.make

import com.bramerel.app.R
import com.bramerel.app.main.make.view.MPTopControlBar

class AfterLoadAction(private val activity: MakePictureActivity, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        runAfterLoad()
    }

    private fun runAfterLoad() {
        action()
        if (activity.isDiy()) {
            activity.findViewById<MPTopControlBar>(R.id.topControlBar).setDIYState(true)
        }
        activity.clearLock()
        activity.onUnlockFinished()
    }
}
