package com.alvaza.chatroom.app.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A main-thread handler whose pending posts are dropped when the owner is destroyed. */
class LifecycleHandler(owner: LifecycleOwner) : Handler(Looper.getMainLooper()) {
    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) removeCallbacksAndMessages(null)
        })
    }
}
