/*
 * One user's ranking entry; all fields are nullable, and only reward, score and timing stay
 * mutable.
 */
package com.alvaza.chatroom.app.bean

data class IntegralRankingBean(
    val user_avatar: String?,
    val user_id: Int?,
    val user_name: String?,
    val user_ranking: String?,
    var user_reward: Int?,
    var user_score: Int?,
    var timing_start : String?,
    var timing_end : String?
)
