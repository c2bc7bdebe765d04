/*
 * Three challenge states; isFinish is true only for FINISH.
 */
package app.idiom.quiz

enum class ChallengeState {
    INIT,
    CHALLENGING,
    FINISH;

    fun isFinish() = this == FINISH
}
