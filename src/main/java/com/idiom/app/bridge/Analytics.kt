package com.idiom.app.bridge

/**
 * The bridge between the host app and the idiom module: the module's settings and font-size
 * buttons go to the host's callback, and the host reports font changes back.
 */
object Analytics {
    private var callback: AnalyticsCallback? = null

    @JvmStatic
    fun register(callback: AnalyticsCallback) {
        this.callback = callback
    }

    @JvmStatic
    fun onSettingClick() {
        callback?.onSettings()
    }

    @JvmStatic
    fun onFontSizeClick() {
        callback?.onFontSize()
    }

    @JvmStatic
    fun fontChanged() {
    }
}
