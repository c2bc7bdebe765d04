package app.chatroom.util

object TimeFormatUtils {
    /** Seconds as mm:ss, e.g. 75 -> "01:15". */
    fun formatSeconds(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
