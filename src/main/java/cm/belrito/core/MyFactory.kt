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
import app.elder.reading.PowerPresenter
import app.elder.reading.PowerState
import app.elder.reading.RankingPresenter
import app.elder.reading.RankingState
import app.event.observer.NotifyObserver
import app.event.observer.RefreshManager
import app.idiom.quiz.IdiomQuizManager
import app.idiom.quiz.IdiomQuizPresenter
import app.popularity.PopularityManager
import app.popularity.PopularityPresenter
import app.scene.ISceneConfigMgr
import app.scene.SceneConfigMgr
import app.user.store.UserInfoStore
import app.user.store.UserInfoStoreImpl
import com.alvaza.chatroom.app.core.brain.BrainPowerPresenter
import com.alvaza.chatroom.app.core.brain.IBrainPowerMgr
import com.alvaza.chatroom.app.core.config.ISceneConfig
import com.alvaza.chatroom.app.core.config.SceneConfig
import com.bramerel.app.core.config.RemoteUnlockConfig
import com.bramerel.app.core.config.UnlockConfig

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
        register(ISceneConfigMgr::class.java, SceneConfigMgr::class.java)
        register(ISceneConfig::class.java, SceneConfig::class.java)
        register(IdiomQuizManager::class.java, IdiomQuizPresenter::class.java)
        register(PowerState::class.java, PowerPresenter::class.java)
        register(RankingState::class.java, RankingPresenter::class.java)
        register(PopularityManager::class.java, PopularityPresenter::class.java)
        register(UserInfoStore::class.java, UserInfoStoreImpl::class.java)
        register(RefreshManager::class.java, NotifyObserver::class.java)
        register(IBrainPowerMgr::class.java, BrainPowerPresenter::class.java)
        register(UnlockConfig::class.java, RemoteUnlockConfig::class.java)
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
