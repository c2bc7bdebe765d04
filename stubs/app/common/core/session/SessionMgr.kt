// Stand-in for the maker's common SDK (app.common): the session tracker. It keeps the activities
// that are alive, which AppStateUtils reads.
package app.common.core.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import lib.common.sdk.factory.CommonFactory

object SessionMgr {
    val liveActivities = mutableListOf<Activity>()
    private var startedOn: Application? = null

    @JvmStatic
    fun start() {
        if (startedOn === CommonFactory.application) return
        startedOn = CommonFactory.application
        CommonFactory.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                liveActivities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                liveActivities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
