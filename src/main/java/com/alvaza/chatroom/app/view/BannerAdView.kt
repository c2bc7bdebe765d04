package com.alvaza.chatroom.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The place of a banner ad; ads are not rebuilt (no ad), so it stays empty. */
class BannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
