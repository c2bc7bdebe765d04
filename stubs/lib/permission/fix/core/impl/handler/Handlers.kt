// Stand-in for the maker's permission-fix SDK (lib.permission.fix): the handlers its factory
// creates. The auto task itself runs in AutoTaskManager, which the accessibility handler tells when
// the service is gone; the others have nothing left to do.
package lib.permission.fix.core.impl.handler

import android.view.accessibility.AccessibilityEvent
import lib.permission.fix.core.autotask.manager.AutoTaskManager
import lib.permission.fix.core.intf.handler.AccessibilityHandler
import lib.permission.fix.core.intf.handler.PermissionStateHandler
import lib.permission.fix.core.intf.handler.PermissionTaskHolder
import lib.permission.fix.core.intf.handler.PermissionTaskListener

class AccessibilityHandlerImpl : AccessibilityHandler {
    override fun init() {
    }

    override fun handleEvent(event: AccessibilityEvent) {
    }

    override fun release() {
        AutoTaskManager.service = null
    }
}

class PermissionStateHandlerImpl : PermissionStateHandler

class PermissionStateImplA : PermissionTaskHolder

class PermissionStateImplB : PermissionTaskHolder

class PermissionTaskListenerImpl : PermissionTaskListener
