// Stand-in for the maker's permission-fix SDK (lib.permission.fix): the auto-task manager. It lists
// the permissions this app still lacks on the device (system checks; auto-start, which no system
// API tells, once the user or the task marks it), and its auto task opens each one's settings
// screen in turn through the accessibility service, clicks the first switch that is off, and goes
// back to the next one; the listeners are told when it finishes.
package lib.permission.fix.core.autotask.manager

import android.accessibilityservice.AccessibilityService
import android.app.Activity
import android.app.AppOpsManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.wallpaper.WallpaperService
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.app.NotificationManagerCompat
import cm.lib.CMLibFactory
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsSp
import cm.wallpaper.CMWallpaperFactory
import cm.wallpaper.core.IWallpaperMgr
import com.evvetec.permission.R
import com.evvetec.permission.bean.FixItem
import com.evvetec.permission.bean.RulesBean
import com.evvetec.permission.core.autoTask.intf.IAutoTaskMgr
import com.evvetec.permission.core.autoTask.intf.IAutoTaskMgr.*
import com.evvetec.permission.core.autoTask.intf.IAutoTaskMgrListener
import lib.permission.core.util.ActivityStarter
import java.lang.ref.WeakReference

class AutoTaskManager : CMObserver<IAutoTaskMgrListener>(), IAutoTaskMgr {
    private val app: Context get() = CMLibFactory.getApplication()
    private val handler = Handler(Looper.getMainLooper())
    private var activity = WeakReference<Activity>(null)
    private var taskList: List<RulesBean.RuleItemsBean>? = null
    private val queue = ArrayDeque<String>()
    private var current: String? = null
    private var running = false
    private var buttonChanged = false

    override fun refreshFixListAsync() {
        handler.post {
            val items = fixList
            notifyListener { it.onFixItemListRefresh(items) }
        }
    }

    override fun getFixList(): List<FixItem> {
        val titles = app.resources.getStringArray(R.array.fix_item_titles)
        val subs = app.resources.getStringArray(R.array.fix_item_subs)
        return TYPES.indices.filter { isSupport(TYPES[it]) && !isTypeComplete(TYPES[it]) }
            .map { FixItem(TYPES[it], ICONS[it], titles[it], subs[it], settingsIntent(TYPES[it])) }
    }

    private fun settingsIntent(type: String): Intent {
        val pkg = Uri.parse("package:" + app.packageName)
        return when (type) {
            VALUE_STRING_TYPE_ALERT -> Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pkg)
            VALUE_STRING_TYPE_BATTERY -> Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, pkg)
            VALUE_STRING_TYPE_NOTIFICATION -> Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            VALUE_STRING_TYPE_USAGE -> Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            VALUE_STRING_TYPE_WALLPAPER -> Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
            else -> Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg)
        }
    }

    override fun setActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun startAutoStartPage(context: Context) =
        ActivityStarter.startActivity(context, settingsIntent(VALUE_STRING_TYPE_AUTOSTART))

    /** Notification access and the live wallpaper need a service of that kind in this app. */
    override fun isSupport(type: String) = when (type) {
        VALUE_STRING_TYPE_NOTIFICATION -> hasService(NotificationListenerService.SERVICE_INTERFACE)
        VALUE_STRING_TYPE_WALLPAPER -> hasService(WallpaperService.SERVICE_INTERFACE)
        else -> type in TYPES
    }

    /** The auto task needs this app's accessibility service. */
    override fun isSupport() = hasService(AccessibilityService.SERVICE_INTERFACE)

    private fun hasService(action: String) =
        app.packageManager.queryIntentServices(Intent(action).setPackage(app.packageName), 0).isNotEmpty()

    /** After an auto task that left items, the page offers only the manual fixes. */
    override fun canShowBottomButton() = !buttonChanged && isSupport()

    override fun changeBottomButton() {
        buttonChanged = true
    }

    override fun onServiceConnected(accessibilityService: AccessibilityService) {
        service = accessibilityService
        if (running && current == null) next(accessibilityService)
    }

    /** Until this app's accessibility service connects, the task waits on its settings screen. */
    override fun startTask() {
        val types = fixList.map { it.type }
        taskList = types.map { RulesBean.RuleItemsBean(it) }
        queue.clear()
        queue.addAll(types)
        current = null
        running = true
        val connected = service
        if (connected != null) next(connected)
        else ActivityStarter.startActivity(activity.get() ?: app, Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    override fun getTaskList() = taskList

    /** A settings screen of the task came up: switch it on, then go back to the next one. */
    override fun onAccessibilityEvent(accessibilityEvent: AccessibilityEvent, accessibilityService: AccessibilityService) {
        if (!running || current == null || accessibilityEvent.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
            || accessibilityEvent.packageName?.toString() == app.packageName) return
        var node = accessibilityService.rootInActiveWindow?.let { firstSwitchOff(it) }
        while (node != null && !node.isClickable) node = node.parent
        if (node?.performAction(AccessibilityNodeInfo.ACTION_CLICK) == true && current == VALUE_STRING_TYPE_AUTOSTART) {
            setTypeComplete(VALUE_STRING_TYPE_AUTOSTART)
        }
        backAndNext(accessibilityService)
    }

    private fun firstSwitchOff(node: AccessibilityNodeInfo): AccessibilityNodeInfo? {
        if (node.isCheckable && !node.isChecked) return node
        for (i in 0 until node.childCount) {
            node.getChild(i)?.let { firstSwitchOff(it) }?.let { return it }
        }
        return null
    }

    override fun backAndNext(accessibilityService: AccessibilityService) {
        accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
        next(accessibilityService)
    }

    override fun next(accessibilityService: AccessibilityService) {
        val type = queue.removeFirstOrNull() ?: return finishTask()
        current = type
        ActivityStarter.startActivity(activity.get() ?: accessibilityService, settingsIntent(type))
    }

    override fun finishTask() {
        running = false
        current = null
        queue.clear()
        handler.post { notifyListener { it.onTaskFinish() } }
    }

    override fun setTypeComplete(type: String) = UtilsSp.putBoolean(KEY_COMPLETE + type, true)

    override fun isTypeComplete(type: String) = UtilsSp.getBoolean(KEY_COMPLETE + type, false) || when (type) {
        VALUE_STRING_TYPE_ALERT -> Settings.canDrawOverlays(app)
        VALUE_STRING_TYPE_BATTERY ->
            app.getSystemService(PowerManager::class.java)!!.isIgnoringBatteryOptimizations(app.packageName)
        VALUE_STRING_TYPE_NOTIFICATION -> app.packageName in NotificationManagerCompat.getEnabledListenerPackages(app)
        VALUE_STRING_TYPE_USAGE -> app.getSystemService(AppOpsManager::class.java)!!.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName) == AppOpsManager.MODE_ALLOWED
        VALUE_STRING_TYPE_WALLPAPER ->
            CMWallpaperFactory.getInstance().createInstance(IWallpaperMgr::class.java).isLiveWallpaperRunning
        else -> false
    }

    companion object {
        /** The connected accessibility service; AccessibilityHandlerImpl.release() drops it when it is destroyed. */
        @JvmStatic
        var service: AccessibilityService? = null

        private const val KEY_COMPLETE = "fix_type_complete_"

        /** In the order of the fix_item_titles and fix_item_subs arrays. */
        private val TYPES = listOf(VALUE_STRING_TYPE_AUTOSTART, VALUE_STRING_TYPE_ALERT, VALUE_STRING_TYPE_BATTERY,
            VALUE_STRING_TYPE_NOTIFICATION, VALUE_STRING_TYPE_USAGE, VALUE_STRING_TYPE_WALLPAPER)
        private val ICONS = intArrayOf(R.drawable.fix_ic_auto_start, R.drawable.fix_ic_alert, R.drawable.fix_ic_battery,
            R.drawable.fix_ic_notification, R.drawable.fix_ic_usage, R.drawable.fix_ic_wallpaper)
    }
}
