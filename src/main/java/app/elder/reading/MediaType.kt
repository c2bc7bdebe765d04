/*
 * Maps each media kind to an integer code: VIDEO is 1, NORMAL is 2.
 */
package app.elder.reading

enum class MediaType(val code: Int) {
    VIDEO(1),
    NORMAL(2)
}
