/*
 * Moves through three states. INIT covers the 3-2-1 and the fetch; CHALLENGING starts once the
 * games arrive and the round timer runs; FINISH follows once answers are submitted or the
 * challenge is given up. The quiz listener drives the changes from server replies, while pick, the
 * timer's time-up and askToLeave drive them from the user and the clock. Both submit and giving up
 * set FINISH first, so of the last pick and the time-up, only the first reaches the server.
 */
package com.alvaza.chatroom.app.main.challenge

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.elder.reading.PowerState
import app.idiom.quiz.ChallengeState
import app.idiom.quiz.IdiomQuizListener
import app.idiom.quiz.IdiomQuizManager
import app.idiom.quiz.PlayMode
import app.ui.binding.ActivityAnswerChallengeBinding
import app.util.setVisible
import cm.belrito.base.BaseBindingActivity
import cm.belrito.core.MyFactory
import cm.logic.utils.ToastUtils
import com.alvaza.chatroom.app.R
import com.alvaza.chatroom.app.bean.AnswerBean
import com.alvaza.chatroom.app.bean.AnswerResultBean
import com.alvaza.chatroom.app.bean.GameBean
import com.alvaza.chatroom.app.bean.TotalGameInfoBean
import com.alvaza.chatroom.app.main.dialog.CancelChallengeDialog
import com.alvaza.chatroom.app.main.dialog.LoadingDialog
import com.alvaza.chatroom.app.utils.LifecycleHandler
import com.alvaza.chatroom.app.utils.StatusBarUtils
import com.alvaza.chatroom.app.view.CountDownView
import com.alvaza.chatroom.app.view.idiom.OptionsView

/**
 * The idiom crossword challenge: a 3-2-1 start, then the games of one challenge against one round
 * timer. Each game shows two crossing idioms with a shared blank; a pick fills it in both and shows
 * right or wrong, and the next game follows. After the last game (or when time is up) the picks go
 * to the server, which counts them; leaving before that gives the challenge up.
 */
class AnswerChallengeActivity : BaseBindingActivity<ActivityAnswerChallengeBinding>() {
    private val quizManager: IdiomQuizManager = MyFactory.sInstance.createInstance(IdiomQuizManager::class.java)
    private val loadingDialog by lazy { LoadingDialog(this).apply { setCanceledOnTouchOutside(false) } }
    private val handler by lazy { LifecycleHandler(this) }
    private val playMode = PlayMode.NORMAL_PLAY
    /**
     * Read by pick, submit and askToLeave; submit and giving up set it directly without showState,
     * so the answering view stays visible while the server replies.
     */
    private var state = ChallengeState.INIT
    private var games: List<GameBean> = emptyList()
    /**
     * Index of the game on screen; it reaches games.size only after the last pick's delay.
     */
    private var gameIndex = 0
    private var rightCount = 0
    /**
     * One entry per pick, in order; games left unpicked at time-up send nothing.
     */
    private val answers = mutableListOf<AnswerBean>()

    /**
     * 0 in normal play, otherwise 1; sent with both submit and give-up.
     */
    private val isTask get() = if (playMode.isNormalPlay()) 0 else 1

    override fun initViewBinding(inflater: LayoutInflater) = ActivityAnswerChallengeBinding.inflate(inflater)

    override fun init() {
        StatusBarUtils.setTransparent(this)
        viewBinding.title.setText(R.string.idiom_title)
        viewBinding.physicalPowerDescribe.text = getString(R.string.challenge_cost_hint, PowerState.MIN_STRENGTH)
        viewBinding.close.setOnClickListener { askToLeave() }
        viewBinding.finishBack.setOnClickListener { finish() }
        viewBinding.option.setOnTextSelectedListener(object : OptionsView.OnTextSelectedListener {
            override fun onTextSelected(view: View?, position: Int, text: String) = pick(text)
        })
        viewBinding.answeringCountDown.bindLifecycle(this)
        viewBinding.answeringCountDown.setStartValue(ROUND_SECONDS)
        viewBinding.answeringCountDown.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
            override fun onTimeChanged(leftTime: Int) {
                // At 6 seconds left the usual background shows; from 5 down to 0, the
                // short-of-time one shows.
                viewBinding.countDownTimeRemainingBg.setBackgroundResource(
                    if (leftTime > SHORT_OF_TIME) R.drawable.ic_answer_count_down_bg
                    else R.drawable.ic_answer_challenge_challenging_count_down_deficiency_of_time_bg
                )
            }

            // The view gives the percentage of time left, left * 100 / startValue; with 60
            // seconds, 45 left gives 75.
            override fun onProgress(progress: Int) = viewBinding.answerCountDownProgress.setProgress(progress)

            override fun onTimeUp() = submit()
        })
        quizManager.addListener(this, quizListener)
        showState(ChallengeState.INIT)
        // The fetch starts only when the 3-2-1 ends; the loading dialog covers the wait until a
        // listener callback dismisses it.
        viewBinding.startCountDown.start {
            loadingDialog.show()
            quizManager.fetchIdioms()
        }
    }

    private val quizListener = object : IdiomQuizListener {
        override fun getIdiomsSuccess(totalGameInfoBean: TotalGameInfoBean) {
            loadingDialog.dismiss()
            games = totalGameInfoBean.data.orEmpty()
            showState(ChallengeState.CHALLENGING)
            showGame()
            // The round timer starts after the first game is shown, so the fetch time doesn't
            // count.
            viewBinding.answeringCountDown.start()
        }

        override fun getIdiomsFail(msg: String?) {
            loadingDialog.dismiss()
            ToastUtils.show(msg ?: getString(R.string.challenge_load_fail))
            finish()
        }

        override fun submitAnswersSuccess(answerResult: AnswerResultBean) {
            loadingDialog.dismiss()
            showResult(answerResult.right_num, answerResult.score)
        }

        override fun submitTheAnswersFail(msg: String?, code: Int) {
            loadingDialog.dismiss()
            ToastUtils.show(msg ?: getString(R.string.challenge_load_fail))
            // When the submit fails, the locally counted rights are shown with a score of 0.
            showResult(rightCount, 0)
        }

        // Giving up ends the screen whether or not the server accepted it.
        override fun giveUpChallengeSuccess() = finish()

        override fun giveUpChallengeFail(msg: String?) = finish()
    }

    private fun showState(newState: ChallengeState) {
        state = newState
        viewBinding.answerBeforeContainer.setVisible(state == ChallengeState.INIT)
        viewBinding.answeringContainer.setVisible(state == ChallengeState.CHALLENGING)
        viewBinding.answerFinishContainer.setVisible(state.isFinish())
    }

    private fun showGame() {
        val game = games[gameIndex]
        viewBinding.idiom.setIdioms(game.idioms, game.keyword)
        viewBinding.option.setTexts(game.options, game.keyword)
        viewBinding.option.isInterceptTouchEvent = false
        // Shown one-based: with 5 games, index 0 reads as 1 of 5.
        viewBinding.currentIndex.text = getString(R.string.challenge_current_index, gameIndex + 1, games.size)
        viewBinding.correctAnswerNumber.text = getString(R.string.answer_challenge_answer_correct_number, rightCount)
    }

    /** One pick per game: it fills the blank, is kept for the server, and the next game follows. */
    private fun pick(text: String) {
        // Picks before the games arrive, after finish, or past the last game are ignored.
        if (state != ChallengeState.CHALLENGING || gameIndex >= games.size) return
        val game = games[gameIndex]
        // Stays set through the pause until showGame clears it for the next game.
        viewBinding.option.isInterceptTouchEvent = true
        viewBinding.idiom.setInputWord(text)
        answers.add(AnswerBean(game.id, text))
        // Only an exact match with the game's keyword counts as right.
        if (text == game.keyword) rightCount++
        viewBinding.correctAnswerNumber.text = getString(R.string.answer_challenge_answer_correct_number, rightCount)
        // After NEXT_DELAY (1 s) the next game shows; with 5 games, the pick at index 4 moves it
        // to 5 and submits instead. The handler drops this post if the screen is destroyed.
        handler.postDelayed({
            gameIndex++
            if (gameIndex < games.size) showGame() else submit()
        }, NEXT_DELAY)
    }

    private fun submit() {
        // Both the last pick and time-up call this; the state check lets only the first through.
        if (state != ChallengeState.CHALLENGING) return
        state = ChallengeState.FINISH
        viewBinding.answeringCountDown.stop()
        loadingDialog.show()
        quizManager.submitAnswers(answers, isTask)
    }

    private fun showResult(right: Int, score: Int) {
        showState(ChallengeState.FINISH)
        viewBinding.finishTitle.setText(R.string.challenge_finish_title)
        viewBinding.answerResult.text = getString(R.string.answer_challenge_answer_correct_number, right)
        viewBinding.answerAward.text = getString(R.string.challenge_award_score, score)
    }

    /** Before the result, leaving is asked first; leaving a running challenge gives it up. */
    private fun askToLeave() {
        if (state.isFinish()) {
            finish()
            return
        }
        CancelChallengeDialog(this).apply {
            setOnConfirmListener(object : CancelChallengeDialog.OnConfirmListener {
                override fun onConfirm() {
                    // Before the games arrive, during the 3-2-1 or the fetch, there is nothing to
                    // give up, so the screen just closes.
                    if (state != ChallengeState.CHALLENGING) {
                        finish()
                        return
                    }
                    // FINISH is set first so a time-up arriving before the give-up reply can't
                    // submit as well.
                    state = ChallengeState.FINISH
                    this@AnswerChallengeActivity.viewBinding.answeringCountDown.stop()
                    quizManager.giveUpChallenge(isTask)
                }
            })
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
            // The title is set after show(), since the dialog's binding is only created in its
            // onCreate during show().
            setTitleText(getString(R.string.idiom_title))
        }
    }

    /**
     * Back goes through the same confirmation as the close button instead of finishing directly.
     */
    override fun onBackPressed() = askToLeave()

    companion object {
        const val ROUND_SECONDS = 60
        private const val SHORT_OF_TIME = 5
        private const val NEXT_DELAY = 1000L

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AnswerChallengeActivity::class.java))
        }
    }
}
