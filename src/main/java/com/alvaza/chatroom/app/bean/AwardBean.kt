package com.alvaza.chatroom.app.bean

/** One row of the prize table: the places and their prize, both as shown. */
data class AwardBean(val user_ranking: String, val user_reward: String)
