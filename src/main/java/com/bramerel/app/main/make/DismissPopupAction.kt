package com.bramerel.app.main.make

import android.widget.PopupWindow

/**
 * Function object that dismisses the held PopupWindow when invoked, so it can be passed as a
 * callback.
 */
class DismissPopupAction(private val window: PopupWindow) : () -> Unit {
    override fun invoke() {
        dismissPopup()
    }

    private fun dismissPopup() {
        window.dismiss()
    }
}
