/*
 * Visibility extensions that route through VisibilityUtils; setVisible picks visible() for true
 * and gone() otherwise.
 */
package app.util

import android.view.View
import app.chatroom.util.VisibilityUtils

fun View.visible() = VisibilityUtils.show(this)

fun View.gone() = VisibilityUtils.hide(this)

fun View.setVisible(visible: Boolean) = if (visible) visible() else gone()
