/*
 * Keeps a process-wide record of the activity in the foreground. getInstance builds one instance
 * with double-checked locking, and its constructor registers lifecycle callbacks on the
 * application object. From then on, each resume sets currentActivity and a stop clears it. If the
 * context's applicationContext is not an Application, nothing is registered and currentActivity
 * stays null.
 */
package app.chatroom.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

class ActivityTracker(context: Context) {
	companion object {

		@Volatile
		private var instance: ActivityTracker? = null

		/**
		 * Only the first caller's context is used; later calls get the existing instance and
		 * ignore their context.
		 */
		fun getInstance(context: Context): ActivityTracker? {
			if (instance == null) {
				synchronized(ActivityTracker::class.java) {
					if (instance == null) {
						instance = ActivityTracker(context)
					}
				}
			}
			return instance
		}
	}

	var currentActivity: Activity? = null
		private set

	init {
		if (context.applicationContext is Application) {
			registerCallbacks(context.applicationContext as Application)
		}
	}

	private fun registerCallbacks(application: Application) {
		application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
			override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
			override fun onActivityStarted(activity: Activity) {}
			override fun onActivityResumed(activity: Activity) {
				currentActivity = activity
			}

			override fun onActivityPaused(activity: Activity) {}
			override fun onActivityStopped(activity: Activity) {
				// When moving from A to B, B resumes before A stops, so this check keeps A's stop
				// from wiping B.
				if (activity == currentActivity) {
					currentActivity = null
				}
			}

			override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
			override fun onActivityDestroyed(activity: Activity) {}
		})
	}
}
