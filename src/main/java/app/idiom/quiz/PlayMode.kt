/*
 * Two play modes; isNormalPlay is true only for NORMAL_PLAY.
 */
package app.idiom.quiz

enum class PlayMode {
    NORMAL_PLAY,
    DO_TASK;

    fun isNormalPlay() = this == NORMAL_PLAY
}
