/*
 * Shows the end-of-challenge result for a QuestionDayActivity and offers two exits. finishBack
 * runs the caller's next callback and then closes the dialog, while finish closes the dialog and
 * also ends the hosting activity. setScore fills the result text through the same view binding.
 */
package com.alvaza.chatroom.app.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import com.alvaza.chatroom.app.R
import com.alvaza.chatroom.app.main.day_answer.QuestionDayActivity
import app.ui.binding.QuestionFinishDialogBinding as DialogQuestionFinishBinding

class QuestionFinishDialog(val mActivity: QuestionDayActivity) : BaseDialog<DialogQuestionFinishBinding>(mActivity) {

    interface OnNextClickListener {
        fun next()
    }

    /**
     * Stays null until setOnNextClickListener is called; while it is null, tapping finishBack does
     * nothing at all, not even dismissing.
     */
    private var nextClickListener: OnNextClickListener? = null

    override fun initViewBinding(inflater: LayoutInflater) = DialogQuestionFinishBinding.inflate(inflater)


    /**
     * Returns the dialog itself so that setup calls can be chained.
     */
    fun setOnNextClickListener(listener: OnNextClickListener): QuestionFinishDialog {
        nextClickListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.finishBack.setOnClickListener {
            nextClickListener?.apply {
                next()
                dismiss()
            }
        }

        viewBinding.finish.setOnClickListener {
            dismiss()
            mActivity.finish()
        }
    }

    /**
     * The score is put into the format string resource, so a score of 7 takes that resource's
     * number slot.
     */
    fun setScore(score: Int) {
        viewBinding.answerResult.text = String.format(
            mActivity.getString(R.string.answer_challenge_answer_correct_number),
            score
        )
    }
}
