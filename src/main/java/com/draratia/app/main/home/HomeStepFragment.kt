package com.draratia.app.main.home

import androidx.fragment.app.Fragment

/** The steps page. Its font-size and settings buttons report to the Callback that MainActivity sets. */
class HomeStepFragment : Fragment() {
    interface Callback {
        fun onFontSize()
        fun onSettings()
    }

    var callback: Callback? = null
        private set

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
