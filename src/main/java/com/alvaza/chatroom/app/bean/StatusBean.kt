package com.alvaza.chatroom.app.bean

/** The code and message of a reply, without its data. */
class StatusBean(var code: Int = 0, var msg: String? = null)
