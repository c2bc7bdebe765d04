/*
 * Records the current page type and a position within it, and registers activity lifecycle
 * callbacks on the application. setType stores both values, and resetType stores the type with
 * index -1.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.util.PageType
import cm.lib.core.`in`.ICMTimer

class PageTypeManager : PageTypeService {
    private var timer: ICMTimer? = null
    private var lastShownTime = 0L
    private var type: PageType = PageType.NEWS
    /**
     * -1 means no particular position within the type, as set by resetType.
     */
    private var typeIndex = -1

    override fun setType(type: PageType, typeIndex: Int) {
        this.type = type
        this.typeIndex = typeIndex
    }

    override fun resetType(type: PageType) {
        setType(type, -1)
    }

    override fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    /**
     * Nested rather than inner, so the callbacks cannot reach the manager's fields; every callback
     * body is empty.
     */
    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

    }
}
