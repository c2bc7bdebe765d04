/*
 * Forwards show and hide to the cm.belrito view extensions unchanged.
 */
package app.chatroom.util

import android.view.View
import cm.belrito.ext.hide
import cm.belrito.ext.show

object VisibilityUtils {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()
}
