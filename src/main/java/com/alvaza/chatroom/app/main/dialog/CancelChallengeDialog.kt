/*
 * Asks whether to quit a challenge. Only the quit button reaches the stored confirm callback,
 * after the dialog closes; the continue button just dismisses.
 */
package com.alvaza.chatroom.app.main.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding.CancelChallengeDialogBinding
import com.alvaza.chatroom.app.R

/** Asks before leaving a challenge: "quit" confirms, "continue" only closes the dialog. */
class CancelChallengeDialog(private val activity: Activity) : BaseDialog<CancelChallengeDialogBinding>(activity) {

    interface OnConfirmListener {
        fun onConfirm()
    }

    private var onConfirm: (() -> Unit)? = null

    override fun initViewBinding(inflater: LayoutInflater) = CancelChallengeDialogBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.cancel.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
        viewBinding.continuePlay.setOnClickListener { dismiss() }
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        // Only the listener's onConfirm is kept, as a bound reference; a later call replaces it.
        onConfirm = listener::onConfirm
    }

    /**
     * Like setChallengeName, this needs show() first, since the binding is made in onCreate.
     */
    fun setTitleText(title: String) {
        viewBinding.title.text = title
    }

    /** Names the challenge in the title and the question. */
    fun setChallengeName(name: String) {
        setTitleText(name)
        viewBinding.hint.text = activity.getString(R.string.cancel_challenge_hint_named, name)
    }
}
