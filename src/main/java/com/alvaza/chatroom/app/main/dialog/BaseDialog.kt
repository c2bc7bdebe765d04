package com.alvaza.chatroom.app.main.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.viewbinding.ViewBinding

/** A dialog whose content is its binding's root, on a clear window; the binding exists from show(). */
abstract class BaseDialog<VB : ViewBinding>(activity: Activity) : Dialog(activity) {
    lateinit var viewBinding: VB

    abstract fun initViewBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewBinding = initViewBinding(layoutInflater)
        setContentView(viewBinding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
