/*
 * Plays the 3-2-1, then asks the quiz manager for a round of choice questions and waits on its
 * listener. On success the round goes to QuestionDayActivity under the "data" extra and this
 * screen finishes, so back from the quiz doesn't return to the count. On failure a toast shows and
 * it finishes too.
 */
package com.alvaza.chatroom.app.main.day_answer

import android.content.Intent
import android.view.LayoutInflater
import app.elder.reading.PowerState
import app.idiom.quiz.IdiomQuizListener
import app.idiom.quiz.IdiomQuizManager
import app.ui.binding.ActivityEnterPageQuestionBinding
import cm.belrito.base.BaseBindingActivity
import cm.belrito.core.MyFactory
import cm.logic.utils.ToastUtils
import com.alvaza.chatroom.app.R
import com.alvaza.chatroom.app.bean.DayAnswerListBean
import com.alvaza.chatroom.app.utils.StatusBarUtils

/** The daily quiz's 3-2-1 start: then it fetches a round and hands it to QuestionDayActivity. */
class EnterPageQuestionActivity : BaseBindingActivity<ActivityEnterPageQuestionBinding>() {
    private val quizManager: IdiomQuizManager = MyFactory.sInstance.createInstance(IdiomQuizManager::class.java)

    override fun initViewBinding(inflater: LayoutInflater) = ActivityEnterPageQuestionBinding.inflate(inflater)

    override fun init() {
        StatusBarUtils.setTransparent(this)
        viewBinding.physicalPowerDescribe.text = getString(R.string.challenge_cost_hint, PowerState.MIN_STRENGTH)
        quizManager.addListener(this, object : IdiomQuizListener {
            override fun getChoiceQuestionSuccess(mDayAnswerListBean: DayAnswerListBean) {
                startActivity(Intent(this@EnterPageQuestionActivity, QuestionDayActivity::class.java).putExtra("data", mDayAnswerListBean))
                finish()
            }

            override fun getChoiceQuestionFail() {
                ToastUtils.show(R.string.challenge_load_fail)
                finish()
            }
        })
        // The fetch runs only when the count ends; no loading dialog covers the wait.
        viewBinding.startCountDown.start { quizManager.fetchChoiceQuestion() }
    }
}
