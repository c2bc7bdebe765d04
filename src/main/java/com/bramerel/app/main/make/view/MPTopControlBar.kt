/*
 * Updates the top bar's state label and the enabled state of undo and redo. setDIYState and
 * showLockState both write the same label, so the one called last is the one shown.
 */
package com.bramerel.app.main.make.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bramerel.app.R

/** The picture maker's top bar: close, undo, redo, the state label (DIY or locked) and save. */
class MPTopControlBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setDIYState(diy: Boolean) {
        // When DIY is false, the label is cleared, which also removes a lock text left by
        // showLockState.
        findViewById<TextView>(R.id.textState).text = if (diy) context.getString(R.string.make_diy) else ""
    }

    fun showLockState() {
        findViewById<TextView>(R.id.textState).setText(R.string.make_locked)
    }

    fun setBackEnable(enable: Boolean) {
        findViewById<TextView>(R.id.textBack).isEnabled = enable
    }

    fun setForwardEnable(enable: Boolean) {
        findViewById<TextView>(R.id.textForward).isEnabled = enable
    }
}
