package com.alvaza.chatroom.app.bean

/** The character picked for one game. */
data class AnswerBean(val id: Int, val answer: String)

/** What the server counted for the submitted answers: right ones, the points won, the period's total. */
data class AnswerResultBean(val right_num: Int, val score: Int, val total_score: Int)
