// Stand-in for the maker's permission-fix SDK (lib.permission.fix): the handler types its factory
// registers.
package lib.permission.fix.core.intf.handler

import android.view.accessibility.AccessibilityEvent
import cm.lib.core.`in`.ICMObj

/** Follows the accessibility service: connected (init), each event, destroyed (release). */
interface AccessibilityHandler : ICMObj {
    fun init()
    fun handleEvent(event: AccessibilityEvent)
    fun release()
}

interface PermissionStateHandler : ICMObj

interface PermissionTaskHolder : ICMObj

interface PermissionTaskListener : ICMObj
