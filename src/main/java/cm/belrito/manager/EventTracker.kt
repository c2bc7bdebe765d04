package cm.belrito.manager

import android.util.Log

/** Click events of the main pages. */
class EventTracker private constructor() {
    fun track(event: String) {
        Log.d("EventTracker", event)
    }

    companion object {
        val instance = EventTracker()
    }
}
