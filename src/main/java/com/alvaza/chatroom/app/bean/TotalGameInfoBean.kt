package com.alvaza.chatroom.app.bean

/** The games of one idiom challenge; totalProgress is the number of games. */
data class TotalGameInfoBean(val data: List<GameBean>?, var totalProgress: Int?)

/** One game: two idioms crossing at their shared blank, the missing character and the candidates. */
data class GameBean(val id: Int, val idioms: List<IdiomBean>, val keyword: String, val options: List<String>)
