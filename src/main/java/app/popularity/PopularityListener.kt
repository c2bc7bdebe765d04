/*
 * Callback that is handed the popularity bean when a change is reported.
 */
package app.popularity

import com.alvaza.chatroom.app.bean.PopularityBean

interface PopularityListener {
    fun onPopularity(bean: PopularityBean)
}
