/*
 * Three text-size steps, each pairing its stored label with a size multiplier.
 */
package app.chatroom.util

enum class FontLevel(var label: String, var scale: Float) {

    /**
     * 标准
     */
    FONT_LEVEL_SMALL("small", 1.0f),

    /**
     * 超大
     */
    FONT_LEVEL_MID("mid", 1.2f),

    /**
     * 巨大
     */
    FONT_LEVEL_BIG("big", 1.4f)
}
