/*
 * Shows the riddle count and routes both buttons to one confirm step, which closes the dialog and
 * then tells the listener.
 */
package com.alvaza.chatroom.app.main.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding.QuestionFinishDialogBinding
import com.alvaza.chatroom.app.R

/** The brain quiz's end: the number of riddles solved; either button ends the quiz. */
class BrainQuestionFinishDialog(private val activity: Activity) : BaseDialog<QuestionFinishDialogBinding>(activity) {

    interface Listener {
        fun onConfirm()
    }

    /**
     * Optional; without one, confirming only closes the dialog.
     */
    private var listener: Listener? = null

    override fun initViewBinding(inflater: LayoutInflater) = QuestionFinishDialogBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the question-finish layout, retitled for the brain quiz.
        viewBinding.finishTitle.setText(R.string.brain_title)
        viewBinding.finishBack.setText(R.string.brain_question_confirm)
        viewBinding.finishBack.setOnClickListener { confirm() }
        viewBinding.finish.setOnClickListener { confirm() }
    }

    private fun confirm() {
        dismiss()
        listener?.onConfirm()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Call after show(): the binding is created in onCreate, which runs during the first show().
     */
    fun setScore(score: Int) {
        viewBinding.answerResult.text = activity.getString(R.string.brain_question_score, score)
    }
}
