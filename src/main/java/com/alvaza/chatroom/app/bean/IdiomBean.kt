package com.alvaza.chatroom.app.bean

/**
 * One idiom of a game: its characters (the blank one empty), the blank's index, and its direction.
 * coordinatesIndex is set by IdiomView: the other idiom's blank index, where this one crosses it.
 */
data class IdiomBean(
    val proverb: MutableList<String>?,
    val position: Int?,
    var coordinatesIndex: Int?,
    val isVertical: Boolean
)
