package com.alvaza.chatroom.app.bean

/** The choice-question strength and the seconds until the next point comes back. */
data class StrengthBean(val cur_strength: Int, val countdown: Int?)
