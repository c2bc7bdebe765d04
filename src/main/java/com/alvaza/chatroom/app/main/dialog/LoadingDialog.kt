package com.alvaza.chatroom.app.main.dialog

import android.app.Activity
import android.view.LayoutInflater
import app.ui.binding.LoadingDialogBinding

/** Shown while a screen waits for the server. */
class LoadingDialog(activity: Activity) : BaseDialog<LoadingDialogBinding>(activity) {
    override fun initViewBinding(inflater: LayoutInflater) = LoadingDialogBinding.inflate(inflater)
}
