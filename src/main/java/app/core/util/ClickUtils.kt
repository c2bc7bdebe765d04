package app.core.util

import android.view.View

object ClickUtils {
    /** A click runs block unless another click passed ClickThrottle's interval ago or less. */
    fun setOnClick(view: View, block: () -> Unit) {
        view.setOnClickListener {
            if (ClickThrottle.allowClick()) {
                block()
            }
        }
    }
}
