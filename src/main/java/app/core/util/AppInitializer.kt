/*
 * Performs one-time startup setup: init runs the SDK calls and then the extra hooks, and marks
 * completion so later calls return at once.
 */
package app.core.util

import android.content.Context

/**
 * 应用初始化器
 * 负责 SDK 初始化与启动后预处理
 */
object AppInitializer {

    var initialized = false

    fun init(context: Context) {
        if (initialized) return
        initSdk(context)
        initExtras(context)
        // Set only after both steps finish, so an exception in either leaves it false and the next
        // init call runs everything again.
        initialized = true
    }

    fun initSdk(context: Context) {
        j.s.a.n_2.a(context)
        j.m.a.g_2.f.j()
        j.m.a.g_2.f.m(context, "YOUR_APP_KEY")
    }

    fun initExtras(context: Context) {
        initHooks(context)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun initHooks(context: Context) {
    }
}
