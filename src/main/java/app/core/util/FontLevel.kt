package app.core.util

/**
 * Three text size levels, each a stored label and a scale multiplier.
 */
enum class FontLevel(var label: String, var scale: Float) {
    FONT_LEVEL_SMALL("small", 1.0f),
    FONT_LEVEL_MID("mid",1.2f),
    FONT_LEVEL_BIG("big", 1.4f)
}
