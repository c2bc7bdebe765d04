/*
 * Runs a timed quiz in which the player builds each answer by tapping option tiles in order.
 * Questions arrive as an intent extra. findAnswerArray turns each answer into the expected
 * sequence of option positions on a background dispatcher, and isAnswerCorrect checks every tap
 * against the next position in that sequence. A solved question raises the score, and after a one
 * second pause refreshUI shows the next one. A wrong tap or a timeout shows the correct answer and
 * then the result dialog. Running out of questions asks brainPowerMgr for brain power and, if
 * there is enough, for more questions, which are appended before play resumes.
 */
package com.alvaza.chatroom.app.main.brain

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cm.logic.utils.ScreenUtils
import cm.logic.utils.ToastUtils

import com.alvaza.chatroom.app.R
import cm.belrito.base.BaseBindingActivity
import com.alvaza.chatroom.app.bean.BrainPowerBean
import com.alvaza.chatroom.app.bean.BrainQuestionList
import cm.belrito.core.MyFactory
import com.alvaza.chatroom.app.core.brain.IBrainPowerListener
import com.alvaza.chatroom.app.core.brain.IBrainPowerMgr
import com.alvaza.chatroom.app.databinding.ActivityBrainQuestionBinding
import com.alvaza.chatroom.app.main.dialog.BrainQuestionFinishDialog
import com.alvaza.chatroom.app.main.dialog.CancelChallengeDialog
import com.alvaza.chatroom.app.main.dialog.LoadingDialog
import com.alvaza.chatroom.app.utils.LifecycleHandler
import com.alvaza.chatroom.app.utils.StatusBarUtils
import com.alvaza.chatroom.app.view.CountDownView
import com.alvaza.chatroom.app.view.GridSpacingItemDecoration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.ArrayList

class BrainQuestionActivity : BaseBindingActivity<ActivityBrainQuestionBinding>() {

    /**
     * Created on first use; touches outside do not dismiss it, so while loading it blocks the
     * screen.
     */
    private val loadingDialog by lazy { LoadingDialog(this).apply { setCanceledOnTouchOutside(false) } }
    private val brainPowerMgr = MyFactory.sInstance.createInstance(IBrainPowerMgr::class.java)

    private lateinit var mQuestions: BrainQuestionList
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * For each question, the option positions expected tap by tap; findAnswerArray rebuilds it and
     * it is read through currentQuestionIndex.
     */
    val mAnswerIndexArrays = ArrayList<ArrayList<Int>>()
    /**
     * Full answer strings in question order, written into the answer text when a question is lost.
     */
    val mAnswerArrays = ArrayList<String>()
    var currentQuestionIndex = 0
    /**
     * Number of questions fully answered; it is the score shown on screen and passed to the result
     * dialog.
     */
    var mCorrectAnswer = 0
    var wantsMoreQuestions = false

    /**
     * Set during the one second pauses after a solved or lost question; dispatchTouchEvent drops
     * all touches while it is true.
     */
    private var disableAllClick = false

    override fun initViewBinding(inflater: LayoutInflater): ActivityBrainQuestionBinding {
        return ActivityBrainQuestionBinding.inflate(inflater)
    }

    /**
     * Listeners and the countdown are set up before the data, so the timer starts while answer
     * positions are still being computed.
     */
    override fun init() {
        StatusBarUtils.setTransparent(this)
        initListener()
        initData()
    }

    private fun initData() {
        // The extra is required; a missing value or one of another type throws here.
        mQuestions = intent.getParcelableExtra<Parcelable>("data")!! as BrainQuestionList
        findAnswerArray(mQuestions) {
            mLayoutManager = GridLayoutManager(this, 4)
            viewBinding.rvBrain.layoutManager = mLayoutManager
            // Width left after taking 108dp and 176dp from the screen, split three ways, one share
            // for each gap between four columns; on a 1080px screen at density 3 this is (1080 -
            // 324 - 528) / 3 = 76px.
            val itemWidth =
                (ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 108f) - ScreenUtils.dip2px(this, 176f)) / 3
            viewBinding.rvBrain.addItemDecoration(GridSpacingItemDecoration(4, itemWidth, itemWidth))
            viewBinding.rvBrain.adapter = BrainQuestionAdapter { content, mViewBinding, index ->
                if (isAnswerCorrect(index)) {
                    mViewBinding.tvContent.setBackgroundResource(R.drawable.bg_question_contetn_green_18)
                    mViewBinding.tvContent.setTextColor(ContextCompat.getColor(this@BrainQuestionActivity, R.color.white))
                    mViewBinding.ivErrHint.isInvisible = true
                    viewBinding.tvAnswer.text = viewBinding.tvAnswer.text.toString() + content
                    // Once the answer text is as long as the expected position list, the question
                    // is solved.
                    if (viewBinding.tvAnswer.text.length == mAnswerIndexArrays[currentQuestionIndex].size) {
                        mCorrectAnswer++
                        nextQuestion()
                    }
                } else {
                    // A wrong tap ends the game: the tile turns red, the error mark shows and the
                    // result dialog follows after one second.
                    mViewBinding.tvContent.setBackgroundResource(R.drawable.bg_question_contetn_red_18)
                    mViewBinding.tvContent.setTextColor(ContextCompat.getColor(this@BrainQuestionActivity, R.color.white))
                    mViewBinding.ivErrHint.isVisible = true
                    delayedFinishGameDialog(delayMillis = 1000L)
                }
            }
            refreshUI()
        }
    }

    private fun initListener() {
        viewBinding.ivBack.setOnClickListener { exitGameDialog() }
        viewBinding.countDownView.bindLifecycle(this)
        viewBinding.countDownView.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
            override fun onFinish() {
                // Running out of time ends the game the same way a wrong tap does.
                delayedFinishGameDialog(delayMillis = 1000L)
            }

            override fun onProgress(progress: Int) {
                viewBinding.pb.progress = progress
            }
        })
        viewBinding.countDownView.start()
        brainPowerMgr.addListener(this, object : IBrainPowerListener {
            // More questions are fetched only when nextQuestion asked and brain power suffices;
            // without enough, the game ends with a toast and the result dialog.
            override fun onBrainPowerLoaded(mBrainPower: BrainPowerBean) {
                if (brainPowerMgr.isBrainPowerEnough()) {
                    if (wantsMoreQuestions) {
                        brainPowerMgr.requestQuestionList()
                        wantsMoreQuestions = false
                    }
                } else {
                    loadingDialog.dismiss()
                    ToastUtils.show(R.string.answer_challenge_hyposthenia_hint)
                    finishGameDialog()
                }
            }

            // If fetching more questions fails, the activity closes without a result dialog.
            override fun onQuestionListFailed() {
                loadingDialog.dismiss()
                finish()
            }

            override fun onQuestionListLoaded(mData: BrainQuestionList) {
                // New questions go after the old ones, so currentQuestionIndex, already one past
                // the old end, now points at the first new question.
                mQuestions.list.addAll(mQuestions.list.size, mData.list)
                // findAnswerArray clears and rebuilds positions for the whole list, not only for
                // the new questions.
                findAnswerArray(mQuestions) {
                    refreshUI()
                    loadingDialog.dismiss()
                }
            }
        })
    }

    private fun nextQuestion() {
        // The index moves at once while the screen keeps the solved question for one second; the
        // timer is stopped so it cannot run out during that pause, and refreshUI restarts it.
        currentQuestionIndex++
        viewBinding.countDownView.stop()
        LifecycleHandler(this).postDelayed({ refreshUI() }, 1000)
        disableAllClick = true
        // Running past the last question asks for brain power first; wantsMoreQuestions marks that
        // request so onBrainPowerLoaded fetches more questions only then, not after the onDestroy
        // request.
        if (currentQuestionIndex >= mQuestions.list.size) {
            loadingDialog.show()
            wantsMoreQuestions = true
            brainPowerMgr.requestBrainPower()
        }
    }

    private fun refreshUI() {
        disableAllClick = false
        // Past the end of the list nothing is drawn and the loading dialog covers the screen until
        // onQuestionListLoaded calls refreshUI again.
        if (currentQuestionIndex < mQuestions.list.size) {
            viewBinding.tvAnswer.text = ""
            viewBinding.tvQuestionTitle.text = mQuestions.list[currentQuestionIndex].subject
            val question = mQuestions.list[currentQuestionIndex]
            // One-based question number for display.
            viewBinding.tvQuestionIndex.text = "第${currentQuestionIndex + 1}题"
            viewBinding.tvQuestionTitle.text = question.subject
            viewBinding.tvCoreNumber.text = "分数${mCorrectAnswer}"
            viewBinding.countDownView.start()
            (viewBinding.rvBrain.adapter as BrainQuestionAdapter).setOptions(question.options)
        }
    }

    private fun exitGameDialog() {
        // Leaving mid-game only closes the activity; no result dialog or score is shown.
        CancelChallengeDialog(this).apply {
            setOnConfirmListener(object : CancelChallengeDialog.OnConfirmListener {
                override fun onConfirm() {
                    finish()
                }
            })
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
            setChallengeName(resources.getString(R.string.brain_title))
        }
    }

    // Maps every answer character to the positions of the matching options
    private fun findAnswerArray(
        questions: BrainQuestionList,
        callback: (array: ArrayList<ArrayList<Int>>) -> Unit = {}
    ) {
        loadingDialog.show()
        mAnswerIndexArrays.clear()
        mAnswerArrays.clear()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // A character matching several options adds each of their positions, and one
                // matching none adds nothing. For example, answer "AB" with options B, C, A, D
                // gives [2, 0], so the first tap must be position 2 and the second position 0.
                questions.list.forEachIndexed { index, question ->
                    val array = ArrayList<Int>()
                    question.answer.toCharArray().forEach { char ->
                        question.options.forEachIndexed { count, option ->
                            if (char.toString() == option) {
                                array.add(count)
                            }
                        }
                    }
                    // After the clears above, index matches the list size, so this appends in
                    // question order.
                    mAnswerIndexArrays.add(index, array)
                    mAnswerArrays.add(question.answer)
                }
            }
            // The callback touches views, so it runs back on the main thread.
            withContext(Dispatchers.Main) {
                callback(mAnswerIndexArrays)
                loadingDialog.dismiss()
            }
        }
    }

    private fun finishGameDialog() {
        // The timer is stopped so the score dialog is not followed by a timeout.
        viewBinding.countDownView.stop()
        BrainQuestionFinishDialog(this@BrainQuestionActivity).apply {
            setListener(object : BrainQuestionFinishDialog.Listener {
                override fun onConfirm() {
                    finish()
                }
            })
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
            setScore(mCorrectAnswer)
        }
    }

    fun isAnswerCorrect(selectIndex: Int): Boolean {
        // Uses the answer length as the tap count; for expected positions [2, 0] and an empty
        // answer text, only a tap on position 2 returns true.
        val index = mAnswerIndexArrays[currentQuestionIndex][viewBinding.tvAnswer.text.length]
        return index?.equals(selectIndex) ?: false
    }

    private fun delayedFinishGameDialog(delayMillis: Long) {
        // Shows the full correct answer before the result dialog on a wrong pick or timeout. The
        // timer stops now, so it cannot finish during the pause and ask for a second dialog.
        viewBinding.countDownView.stop()
        viewBinding.tvAnswer.text = mAnswerArrays[currentQuestionIndex]
        disableAllClick = true
        // Clicks are re-enabled just before the non-cancelable result dialog appears.
        LifecycleHandler(this).postDelayed({
            disableAllClick = false
            finishGameDialog()
        }, delayMillis)
    }

    override fun onDestroy() {
        super.onDestroy()
        brainPowerMgr.requestBrainPower()
    }

    override fun onBackPressed() {
        // Back asks for confirmation through the same dialog as the back icon instead of closing
        // at once.
        exitGameDialog()
    }

    // Touches are swallowed while clicks are disabled
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return if (disableAllClick) disableAllClick else super.dispatchTouchEvent(event)
    }
}
