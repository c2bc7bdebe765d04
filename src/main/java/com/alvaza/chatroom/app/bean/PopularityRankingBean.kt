package com.alvaza.chatroom.app.bean

/** One user in the popularity ranking. */
data class PopularityRankingBean(
    val user_ranking: Int?,
    val user_alias: String?,
    val user_photo: String?,
    val user_popularity: Int?
)

/** The popularity ranking with the asking user's own popularity. */
data class PopularityRankingListBean(val user_popularity: Int?, val list: List<PopularityRankingBean>?)
