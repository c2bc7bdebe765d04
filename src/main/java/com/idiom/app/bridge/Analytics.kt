package com.idiom.app.bridge

import app.event.observer.RefreshManager
import cm.belrito.R
import cm.belrito.core.MyFactory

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

    /** The content server's host (host:port), from the one setting that points at it. */
    @JvmStatic
    fun getHost(): String = MyFactory.application.getString(R.string.api_host)

    @JvmStatic
    fun getScheme(): String = MyFactory.application.getString(R.string.api_scheme)

    /** The host's font level changed: the module's views rescale (ChangeFontChat* views, pages). */
    @JvmStatic
    fun fontChanged() {
        MyFactory.sInstance.createInstance(RefreshManager::class.java).onRefresh()
    }
}
