/*
 * Turns hexadecimal Unicode code points written as text into the characters they name.
 */
package app.chatroom.util

object EmojiConverter {

    private fun codePointToString(unicode: Int): String {
        return String(Character.toChars(unicode))
    }

    fun decodeEmoji(emoji: String): String {
        return codePointToString(
            emoji.substring(2, emoji.length).toInt(16)
        )
    }

    fun decodeUnicodeInMessage(msg: String): String {
        return try {
            // Takes the five characters after the first "0x", so "hi0x1F600" gives code point
            // 1F600. Any failure returns msg unchanged.
            var code = msg.split("0x")[1].substring(0, 5)
            codePointToString(code.toInt(16))
        } catch (e: Exception) {
            msg
        }
    }
}
