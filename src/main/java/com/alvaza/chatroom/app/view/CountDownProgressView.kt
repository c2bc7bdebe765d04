/*
 * Inflates its bar into itself and passes each value straight to the bar's progress; a percentage
 * such as CountDownView's onProgress fits it.
 */
package com.alvaza.chatroom.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CountDownProgressBinding

/** A bar of the time left, in percent. */
class CountDownProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Attached at inflation, so the bar becomes this layout's child.
     */
    private val binding = CountDownProgressBinding.inflate(LayoutInflater.from(context), this, true)

    fun setProgress(percent: Int) {
        binding.progressBar.progress = percent
    }
}
