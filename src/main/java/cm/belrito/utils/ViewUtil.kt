/*
 * Wrappers over hide and show, plus beInvisible, which hides a view but keeps its layout space.
 */
package cm.belrito.utils

import android.view.View
import cm.belrito.ext.hide
import cm.belrito.ext.show

object ViewUtil {
    fun gone(view: View) = view.hide()

    fun setVisible(view: View, visible: Boolean) = if (visible) view.show() else view.hide()
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}
