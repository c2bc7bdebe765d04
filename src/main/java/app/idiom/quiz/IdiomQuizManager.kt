/*
 * Lets callers register IdiomQuizListener observers and start four quiz requests whose outcomes
 * arrive through those callbacks.
 */
package app.idiom.quiz

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.chatroom.app.bean.AnswerBean

interface IdiomQuizManager : ICMMgr, ICMObserver<IdiomQuizListener> {
    fun fetchIdioms()
    fun submitAnswers(answers: List<AnswerBean>, isTask: Int)
    fun giveUpChallenge(isTask: Int)
    fun fetchChoiceQuestion()
}
