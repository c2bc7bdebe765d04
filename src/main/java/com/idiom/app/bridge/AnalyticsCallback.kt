package com.idiom.app.bridge

/** What the idiom module asks of the host app. */
interface HostBridgeCallback {
    fun onSettings()
    fun onFontSize()
}
