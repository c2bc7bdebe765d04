/*
 * Holds one timer from CMLibFactory and one activity lifecycle callback object whose hooks have
 * empty bodies; registerCallbacks and unregisterCallbacks attach it to the application and detach
 * it.
 */
package app.core.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.base.factory.ApplicationProvider
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMTimer

object AppLifecycleTracker {
    private var activeCount = 0
    /**
     * Created once, when the object is first accessed.
     */
    val timer: ICMTimer = CMLibFactory.getInstance().createInstance(ICMTimer::class.java)

    /**
     * Kept as a single stored instance so that unregisterCallbacks removes the same object that
     * registerCallbacks added.
     */
    val callbacks: Application.ActivityLifecycleCallbacks =  object :
        Application.ActivityLifecycleCallbacks {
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

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {

        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    fun registerCallbacks() {
        ApplicationProvider.getApplication().registerActivityLifecycleCallbacks(callbacks)
    }

    fun unregisterCallbacks() {
        ApplicationProvider.getApplication().unregisterActivityLifecycleCallbacks(callbacks)
    }
}
