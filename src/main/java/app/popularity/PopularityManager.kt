/*
 * Holds one popularity bean, lets callers set it or ask for it to change, and informs
 * PopularityListener observers.
 */
package app.popularity

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.chatroom.app.bean.PopularityBean

interface PopularityManager : ICMMgr, ICMObserver<PopularityListener> {
    fun setPopularity(value: Int)
    val popularity: PopularityBean
    fun changeUserPopularity(add: Boolean = true)

}
