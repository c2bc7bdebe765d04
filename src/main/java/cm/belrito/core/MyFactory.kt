package cm.belrito.core

import android.app.Application
import app.common.core.cloud.CloudConfig
import app.common.core.cloud.ICloudConfig
import app.common.core.startup.IStartupMgr
import app.common.core.startup.StartupMgr
import app.common.core.task.api.ITaskMgr
import app.common.core.task.api.TaskMgr
import app.elder.news.account.AccountManager
import app.elder.news.account.AccountStore
import app.learning.LearningController
import app.learning.LearningPresenter
import app.level.LevelManager
import app.level.LevelObserver
import app.settings.SettingsRepository
import app.settings.SettingsStore
import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj

/**
 * The app's one registry: each interface maps to its implementation, and createInstance hands out
 * one shared instance of it.
 */
class MyFactory private constructor() : CMFactory() {

    init {
        register(ICloudConfig::class.java, CloudConfig::class.java)
        register(IStartupMgr::class.java, StartupMgr::class.java)
        register(ITaskMgr::class.java, TaskMgr::class.java)
        register(LevelManager::class.java, LevelObserver::class.java)
        register(AccountManager::class.java, AccountStore::class.java)
        register(SettingsStore::class.java, SettingsRepository::class.java)
        register(LearningController::class.java, LearningPresenter::class.java)
    }

    private fun <T : ICMObj> register(interfaceClass: Class<T>, implementClass: Class<out T>) {
        mCMFactoryInterfaceMap[interfaceClass] = CMFactoryImplementMap(arrayOf(implementClass), arrayOfNulls(1))
    }

    fun setApplication(application: Application) {
        app = application
    }

    companion object {
        private lateinit var app: Application

        @JvmField
        val sInstance = MyFactory()

        @JvmStatic
        fun getInstance() = sInstance

        @JvmStatic
        fun getSharedInstance() = sInstance

        @get:JvmName("application")
        val application: Application get() = app

        @JvmStatic
        fun getApplication(): Application = app
    }
}
