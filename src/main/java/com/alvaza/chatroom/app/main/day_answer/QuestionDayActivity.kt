/*
 * Runs a timed round of daily multiple-choice questions, where each question from a
 * DayAnswerListBean is shown with its non-blank options in a list. A pick or a countdown timeout
 * raises questionIndex and calls refreshView again. A pick is scored against mAnswerIndex, colors
 * the rows, blocks touches and redraws after 500 ms. Once the index passes the list size, a finish
 * dialog shows the score, and choosing next asks the power state to consume strength. Its listener
 * fetches a new round from the quiz manager only when strength is high enough, and that round
 * resets the counters and restarts at question one.
 */
package com.alvaza.chatroom.app.main.day_answer

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cm.logic.utils.ToastUtils
import com.alvaza.chatroom.app.R
import cm.belrito.base.BaseBindingActivity
import com.alvaza.chatroom.app.bean.DayAnswerListBean
import com.alvaza.chatroom.app.bean.StrengthBean
import cm.belrito.core.MyFactory
import app.idiom.quiz.IdiomQuizManager
import app.idiom.quiz.IdiomQuizListener
import app.elder.reading.PowerState
import app.elder.reading.PowerListener
import app.ui.binding.QuestionDayBinding as ActivityQuestionDayBinding
import app.ui.question.QuestionAdapter
import com.alvaza.chatroom.app.main.dialog.CancelChallengeDialog
import com.alvaza.chatroom.app.main.dialog.LoadingDialog
import com.alvaza.chatroom.app.main.dialog.QuestionFinishDialog
import com.alvaza.chatroom.app.utils.LifecycleHandler
import com.alvaza.chatroom.app.utils.StatusBarUtils
import com.alvaza.chatroom.app.view.CountDownView

class QuestionDayActivity: BaseBindingActivity<ActivityQuestionDayBinding>() {
    private lateinit var mQuestions: DayAnswerListBean
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Position in mQuestions.list of the question on screen; refreshView treats any value at or
     * past the list size as the end of the round.
     */
    var questionIndex = 0
    /**
     * Adapter row of the correct option, set by refreshView; when it is -1 no clicked position can
     * equal it, so every pick is scored wrong.
     */
    var mAnswerIndex = 0
    /**
     * Right picks in the current round; only a new question set from the quiz manager resets it to
     * zero.
     */
    var mCorrectAnswer = 0
    /**
     * Set by the finish dialog's next action and cleared as soon as the strength listener starts a
     * fetch.
     */
    var wantsMoreQuestions = false
    private val challengeManager: IdiomQuizManager =
        MyFactory.sInstance.createInstance(IdiomQuizManager::class.java)
    private val physicalPowerManager: PowerState =
        MyFactory.sInstance.createInstance(PowerState::class.java)
    private val loadingDialog by lazy { LoadingDialog(this).apply {
        setCanceledOnTouchOutside(false)
    }}


    //倒计时时间临界点,超出后显示正常背景，小于后显示时间不足背景
    private val countDownCriticalPoint = 5

    /**
     * Set by an answer click and cleared by refreshView, so a second option or the close button
     * can't be tapped while the result is shown.
     */
    private var disableAllClick = false

    override fun initViewBinding(inflater: LayoutInflater): ActivityQuestionDayBinding {
        return ActivityQuestionDayBinding.inflate(inflater)
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true marks the event as handled without passing it to any view in this window.
        return if (disableAllClick) disableAllClick else super.dispatchTouchEvent(ev)
    }

    override fun init() {
        StatusBarUtils.setTransparent(this)
        // Listeners and the countdown are set up first, then initData loads the questions and
        // draws the first one.
        initListener()
        initData()
    }

    override fun onBackPressed() {
        // Back doesn't leave at once; like the close button, it asks for confirmation first.
        finishPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 退出页面时请求消耗体力的接口
        physicalPowerManager.consumeStrength()
    }

    private fun initListener() {
        viewBinding.close.setOnClickListener {
            finishPlay()
        }
        viewBinding.answeringCountDown.attach(this)
        viewBinding.answeringCountDown.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
            override fun onTimeUp() {
                // A timeout moves on without touching mCorrectAnswer, so an unanswered question
                // counts as wrong.
                questionIndex++
                refreshView()
            }

            override fun onTimeChanged(leftTime: Int) {
                // With the threshold of 5, 6 seconds left keeps the normal background, while 5 or
                // fewer switches to the low-time one.
                val countDownBg = if (leftTime > countDownCriticalPoint) {
                    R.drawable.ic_answer_count_down_bg
                } else {
                    R.drawable.ic_answer_challenge_challenging_count_down_deficiency_of_time_bg
                }
                viewBinding.countDownTimeRemainingBg.setBackgroundResource(countDownBg)
            }

        })
        viewBinding.answeringCountDown.start()
        challengeManager.addListener(this, object : IdiomQuizListener {
            override fun getChoiceQuestionSuccess(mDayAnswerListBean: DayAnswerListBean) {
                // A new round replaces the question set and zeroes the index, answer row and score
                // before drawing its first question.
                questionIndex = 0
                mAnswerIndex = 0
                mCorrectAnswer = 0
                mQuestions = mDayAnswerListBean
                refreshView()
                loadingDialog.dismiss()
            }
            override fun getChoiceQuestionFail() {
                // If no questions arrive, the screen closes instead of staying on the finish
                // dialog.
                loadingDialog.dismiss()
                finish()
            }
        })
        physicalPowerManager.addListener(this, object : PowerListener {
            override fun onStrengthChanged(physical: StrengthBean) {
                // Any strength update below PowerState.MIN_STRENGTH closes the screen, whether or
                // not a next round was asked for.
                if(physical.cur_strength < PowerState.MIN_STRENGTH) {
                    loadingDialog.dismiss()
                    ToastUtils.show(R.string.answer_challenge_hyposthenia_hint)
                    finish()
                }else {
                    if (wantsMoreQuestions) {
                        challengeManager.fetchChoiceQuestion()
                        wantsMoreQuestions = false
                    }
                }
            }
        })

    }

    private fun initData() {
        // The activity must be started with a parcelable extra named "data"; without it the !!
        // throws NullPointerException.
        mQuestions = intent.getParcelableExtra("data")!!
        mLayoutManager = LinearLayoutManager(this)
        viewBinding.rvQuestionAnswer.layoutManager = mLayoutManager
        // The click handler scores one pick: position is the clicked row, compared with
        // mAnswerIndex to choose the green or red styling.
        viewBinding.rvQuestionAnswer.adapter = QuestionAdapter{ _, lastClickHolder, position ->
            disableAllClick = true
            //答对了
            if(mAnswerIndex == position) {
                lastClickHolder.container.setBackgroundResource(R.drawable.bg_question_contetn_green)
                lastClickHolder.ivHint.setBackgroundResource(R.drawable.answer_right)
                //对的数量
                mCorrectAnswer++
            } else {
                lastClickHolder.container.setBackgroundResource(R.drawable.bg_question_contetn_red)
                lastClickHolder.ivHint.setBackgroundResource(R.drawable.answer_error)
                //标出正确答案
                mLayoutManager.findViewByPosition(mAnswerIndex)?.let {
                    it.findViewById<ConstraintLayout>(R.id.item_root)?.apply {
                        this.setBackgroundResource(R.drawable.bg_question_contetn_green)
                    }
                    it.findViewById<AppCompatImageView>(R.id.iv_hint)?.apply {
                        this.setBackgroundResource(R.drawable.answer_right)
                    }
                    it.findViewById<AppCompatImageView>(R.id.iv_hint)?.visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.tv_question_title)?.apply {
                        this.setTextColor(ContextCompat.getColor(lastClickHolder.tvQuestionTitle.context,R.color.white))
                    }
                }
            }
            // Both outcomes whiten the clicked title and show its hint icon.
            lastClickHolder.tvQuestionTitle.setTextColor(ContextCompat.getColor(lastClickHolder.tvQuestionTitle.context,R.color.white))
            lastClickHolder.ivHint.visibility = View.VISIBLE
            questionIndex ++
            viewBinding.answeringCountDown.stop()
            // The 500 ms delay keeps the colored rows visible before refreshView replaces them
            // with the next question's options.
            LifecycleHandler(this).postDelayed({
                refreshView()
            }, 500)
        }
        refreshView()
    }

    /**
     * Only the dialog's confirm action finishes the activity.
     */
    fun finishPlay() {
        val dialog = CancelChallengeDialog(this)
        dialog.setOnConfirmListener(object: CancelChallengeDialog.OnConfirmListener {
            override fun onConfirm() {
                finish()
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        //设置标题
        dialog.setTitleText(resources.getString(R.string.answer_title))
    }

    fun refreshView() {
        if (questionIndex < mQuestions.list.size ) {
            val questionItem = mQuestions.list[questionIndex]
            // For questionIndex 0 this shows "第1题"; the total in currentIndex comes from
            // per_question_num, not from the list size.
            viewBinding.tvQuestionNum.text = "第${(questionIndex + 1)}题"
            viewBinding.tvQuestionTitle.text = questionItem.subject
            viewBinding.currentIndex.text = "第${questionIndex + 1}/${mQuestions.per_question_num}题"
            viewBinding.correctAnswerNumber.text = "答对${mCorrectAnswer}题"
            // Options are rebuilt on each refresh, so the adapter rows always match the current
            // question's non-blank options in order a to f.
            val newList = mutableListOf<String>()
            // No row is right until an option's prefix matches this question's answer.
            mAnswerIndex = -1
            questionItem.apply {
                if(a.isNotBlank()) {
                    newList.add(a)
                    // The option prefix before the first "." is compared with answer. For example,
                    // "C.xx" gives "C", and if answer is "C", mAnswerIndex becomes the row that
                    // option has in newList (blank options have no row).
                    if(a.split(".")[0] == answer) mAnswerIndex = newList.size - 1
                }
                if(b.isNotBlank()) {
                    newList.add(b)
                    if(b.split(".")[0] == answer) mAnswerIndex = newList.size - 1
                }
                if(c.isNotBlank()) {
                    newList.add(c)
                    if(c.split(".")[0] == answer) mAnswerIndex = newList.size - 1
                }
                if(d.isNotBlank()) {
                    newList.add(d)
                    if(d.split(".")[0] == answer) mAnswerIndex = newList.size - 1
                }
                if(e.isNotBlank()) {
                    newList.add(e)
                    if (e.split(".")[0] == answer) mAnswerIndex = newList.size - 1
                }
                if(f.isNotBlank()) {
                    newList.add(f)
                    if(f.split(".")[0] == answer) mAnswerIndex = newList.size - 1
                }
            }
            // Touches come back and the timer restarts only after mAnswerIndex has been set for
            // the new question, so no pick is scored against the previous one.
            disableAllClick = false
            viewBinding.answeringCountDown.start()
            val adapter = viewBinding.rvQuestionAnswer.adapter as QuestionAdapter
            adapter.setData(newList)
        }else {
            // The score is redrawn because the last pick may have raised mCorrectAnswer after the
            // previous refresh.
            viewBinding.correctAnswerNumber.text = "答对${mCorrectAnswer}题"
            // When the last question was answered by a click, disableAllClick stays true here, so
            // the activity takes no touches while this dialog, being its own window, still does.
            val dialog = QuestionFinishDialog(this)
            dialog.setOnNextClickListener(object: QuestionFinishDialog.OnNextClickListener {
                override fun next() {
                    // The loading dialog stays up until a fetch succeeds or fails, or the strength
                    // check closes the screen.
                    loadingDialog.show()
                    // wantsMoreQuestions marks this strength request as the one that should load the
                    // next round. The consume call in onDestroy leaves it false, so it never
                    // fetches questions.
                    wantsMoreQuestions = true
                    // 进入下一页请求体力的接口
                    physicalPowerManager.consumeStrength()
                }
            })
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            // The score is set after show, from the final mCorrectAnswer of this round.
            dialog.setScore(mCorrectAnswer)
        }
    }


}
