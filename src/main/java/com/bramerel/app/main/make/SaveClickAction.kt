/*
 * Closes the give-up dialog, then saves by simulating a tap on the top bar's save text, so that
 * view's own click handler does the saving.
 */
package com.bramerel.app.main.make

import android.widget.TextView
import com.bramerel.app.R
import com.bramerel.app.main.make.view.MPTopControlBar

class SaveClickAction(private val dialog: GiveupDialog, private val activity: MakePictureActivity) : () -> Unit {
    override fun invoke() {
        dismissAndSave()
    }

    private fun dismissAndSave() {
        dialog.dismiss()
        activity.findViewById<MPTopControlBar>(R.id.topControlBar)?.findViewById<TextView>(R.id.textSave)?.performClick()
    }
}
