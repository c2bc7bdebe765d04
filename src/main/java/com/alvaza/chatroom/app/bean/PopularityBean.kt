package com.alvaza.chatroom.app.bean

/** The user's own popularity card: name, avatar, place and popularity value. */
data class PopularityBean(var userName: String, var userAvatar: String, var ranking: Int, var popularity: Int)
