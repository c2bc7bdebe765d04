/*
 * Keeps user profile fields in ChatUtils.mmkv and reads each value back on every get, so the
 * object caches nothing. Setting nickName, avatar or userId writes the value and then fires the
 * field-specific callback followed by onUserChanged. cityName and redPacketCalendarId are written
 * without any notification. When mmkv is null, the strings read as empty, the calendar id reads as
 * NO_CALENDAR_ID, and the setters store nothing but still notify.
 */
package app.user.store

import app.chatroom.util.ChatUtils
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver

class UserInfoStoreImpl : CMObserver<UserInfoListener>(), UserInfoStore {

    override var nickName: String
        get() = ChatUtils.mmkv?.getString(KEY_USER_NICK_NAME, "") ?: ""
        set(nickName) {
            // The write comes before the notification, so a listener that reads the store inside
            // its callback sees the new value.
            ChatUtils.mmkv?.putString(KEY_USER_NICK_NAME, nickName)
            // The parameter shadows the property, so onUserChanged gets the new name directly,
            // while userId and avatar are re-read from storage at notify time.
            notifyListener(object : ICMObserver.ICMNotifyListener<UserInfoListener> {
                override fun notify(listener: UserInfoListener) {
                    listener.onNickNameChanged(nickName)
                    listener.onUserChanged(userId, nickName, avatar)
                }

            })
        }

    override var avatar: String
        get() = ChatUtils.mmkv?.getString(KEY_USER_AVATAR, "") ?: ""
        set(url) {
            ChatUtils.mmkv?.putString(KEY_USER_AVATAR, url)
            // onUserChanged passes url directly but reads userId and nickName from storage.
            notifyListener(object : ICMObserver.ICMNotifyListener<UserInfoListener> {
                override fun notify(listener: UserInfoListener) {
                    listener.onAvatarChanged(url)
                    listener.onUserChanged(userId, nickName, url)
                }
            })
        }

    override var userId: String
        get() = ChatUtils.mmkv?.getString(KEY_USER_ID, "") ?: ""
        set(id) {
            ChatUtils.mmkv?.putString(KEY_USER_ID, id)
            notifyListener(object : ICMObserver.ICMNotifyListener<UserInfoListener> {
                override fun notify(listener: UserInfoListener) {
                    listener.onIdChanged(id)
                    listener.onUserChanged(id, nickName, avatar)
                }
            })
        }

    override var cityName: String
        get() = ChatUtils.mmkv?.getString(KEY_CITY_NAME, "") ?: ""
        set(cityName) {
            // Observers are not told about city changes.
            ChatUtils.mmkv?.putString(KEY_CITY_NAME, cityName)
        }

    override var redPacketCalendarId: Long
        get() = ChatUtils.mmkv?.getLong(KEY_RED_PACKET_CALENDAR_ID, NO_CALENDAR_ID)
            ?: NO_CALENDAR_ID
        set(calendarId) {
            ChatUtils.mmkv?.putLong(KEY_RED_PACKET_CALENDAR_ID, calendarId)
        }


    /**
     * With nothing stored the getter returns -1, so this is false. An explicitly stored -1 also
     * reads as having no id.
     */
    override fun hasRedPacketCalendarId(): Boolean = redPacketCalendarId != NO_CALENDAR_ID

    companion object {
        const val KEY_USER_ID: String = "userId"
        const val KEY_USER_AVATAR: String = "userAvatar"
        const val KEY_USER_NICK_NAME: String = "userNickName"
        const val KEY_CITY_NAME: String = "city_name"
        const val KEY_RED_PACKET_CALENDAR_ID: String = "RedPacketCalendarId"
        /**
         * Sentinel for no calendar id; a real id equal to -1 could not be told apart from no id.
         */
        const val NO_CALENDAR_ID: Long = -1L
    }
}
