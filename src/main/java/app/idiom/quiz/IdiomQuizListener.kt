/*
 * Callbacks for idiom quiz results, each paired as success and failure. Every method has an empty
 * default body, so implementers override only the outcomes they care about.
 */
package app.idiom.quiz

import com.alvaza.chatroom.app.bean.AnswerResultBean
import com.alvaza.chatroom.app.bean.DayAnswerListBean
import com.alvaza.chatroom.app.bean.TotalGameInfoBean

interface IdiomQuizListener {
    fun getChoiceQuestionSuccess(mDayAnswerListBean: DayAnswerListBean) {}

    fun getChoiceQuestionFail() {}

    fun getIdiomsSuccess(totalGameInfoBean: TotalGameInfoBean) {}

    fun getIdiomsFail(msg: String? = null) {}

    fun submitAnswersSuccess(answerResult: AnswerResultBean) {}

    /**
     * code is the server's code or, failing that, the HTTP response code; unlike msg it has no
     * default.
     */
    fun submitTheAnswersFail(msg: String? = null, code: Int) {}

    fun giveUpChallengeSuccess() {}

    fun giveUpChallengeFail(msg: String? = null) {}
}
