/*
 * Holds one learning item's text, picture URLs, ratio string and tag as read-only values.
 */
package cm.belrito.bean

/**
 * Only reference and thumb_url may be null; instances compare equal when all six fields match.
 */
data class LearningBean(
        val content: String,
        val pic_url: String,
        val ratio: String,
        val reference: String?,
        val tag: String,
        val thumb_url: String?)
