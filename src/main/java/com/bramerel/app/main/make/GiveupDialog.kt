package com.bramerel.app.main.make

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bramerel.app.R

/** Asked when the user leaves the picture maker: continue making, give up, or save first. */
class GiveupDialog(context: Context) : Dialog(context) {
    var onContinue: () -> Unit = {}
    var onGiveup: () -> Unit = {}
    var onSave: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_giveup)
        findViewById<View>(R.id.textContinue).setOnClickListener { onContinue() }
        findViewById<View>(R.id.textGiveup).setOnClickListener { onGiveup() }
        findViewById<View>(R.id.textGiveupSave).setOnClickListener { onSave() }
    }
}
