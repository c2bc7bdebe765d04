/*
 * User profile fields and a red packet calendar id, observable through UserInfoListener.
 */
package app.user.store

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface UserInfoStore: ICMMgr, ICMObserver<UserInfoListener> {
    var nickName: String

    var avatar: String

    var userId: String

    var cityName: String

    var redPacketCalendarId: Long

    //判断有没有红包券Id
    fun hasRedPacketCalendarId(): Boolean
}
