/*
 * Converts the screen width from pixels to dp using UtilsSize and the application context.
 */
package app.core.util

import app.core.base.factory.ApplicationProvider
import cm.lib.utils.UtilsSize

fun getScreenWidthDp(): Int {
    val context = ApplicationProvider.getApplication()
    return UtilsSize.pxToDp(context, UtilsSize.getScreenWidth(context).toFloat())
}
