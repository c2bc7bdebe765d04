package app.core.util

/** The kind of page a screen shows. */
enum class PageType {
    NEWS
}
