/*
 * Callbacks for user profile changes; each one has an empty default body.
 */
package app.user.store

interface UserInfoListener {
    fun onNickNameChanged(nickName: String) {}
    fun onAvatarChanged(userAvatar: String) {}
    fun onUserChanged(id: String, nickName: String, userAvatar: String) {}
    fun onIdChanged(id: String) {}
}
