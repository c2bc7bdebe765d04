package com.idiom.app.bridge

/** What the idiom module asks of the host app. */
interface AnalyticsCallback {
    fun onSettings()
    fun onFontSize()
}
