/*
 * Builds the app's single service registry: the init block fills the inherited interface map,
 * pairing each interface class with the class that implements it and an empty instance slot for
 * each implementation, and the companion object creates that registry eagerly and exposes it to
 * Kotlin and Java callers. The companion also holds the Application, which setApplication must
 * store before application or getApplication is read. Every entry but one goes through register,
 * which allows exactly one implementation per interface; the permission task holder is written
 * directly with two implementations and two slots.
 */
package cm.belrito.core

import android.app.Application
import app.ad.config.AdConfig
import app.ad.config.AdConfigMgr
import app.ad.display.AdController
import app.ad.display.AdManager
import app.belrito.video.VideoListManager
import app.belrito.video.VideoManager
import app.common.core.cloud.CloudConfig
import app.common.core.cloud.ICloudConfig
import app.common.core.startup.IStartupMgr
import app.common.core.startup.StartupMgr
import app.common.core.task.api.ITaskMgr
import app.common.core.task.api.TaskMgr
import cm.belrito.core.hotlist.HotListMgr
import cm.belrito.core.hotlist.IHotListMgr
import app.elder.news.account.AccountManager
import app.elder.news.account.AccountStore
import app.joke.JokeController
import app.joke.JokeLoader
import app.joke.JokeStorage
import app.joke.JokeStore
import app.learning.LearningController
import app.learning.LearningPresenter
import app.level.LevelManager
import app.level.LevelObserver
import app.lifecycle.PageTypeManager
import app.lifecycle.PageTypeService
import app.settings.SettingsRepository
import app.settings.SettingsStore
import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj
import cm.scene2.core.alert.AlertMgr
import cm.scene2.core.alert.IAlertMgr
import cm.scene2.core.scene.ISceneMgr
import cm.scene2.core.scene.SceneMgr
import cm.tt.cmmediationchina.core.`in`.IMediationMgr
import cm.tt.cmmediationchina.core.im.MediationMgr
import kit.scene.core.lock.LockAdManager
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
import com.evvetec.permission.core.autoTask.intf.IAutoTaskMgr
import lib.permission.fix.core.autotask.manager.AutoTaskManager
import lib.permission.fix.core.impl.handler.AccessibilityHandlerImpl
import lib.permission.fix.core.impl.handler.PermissionStateHandlerImpl
import lib.permission.fix.core.impl.handler.PermissionStateImplA
import lib.permission.fix.core.impl.handler.PermissionStateImplB
import lib.permission.fix.core.impl.handler.PermissionTaskListenerImpl
import lib.permission.fix.core.intf.handler.AccessibilityHandler
import lib.permission.fix.core.intf.handler.PermissionStateHandler
import lib.permission.fix.core.intf.handler.PermissionTaskHolder
import lib.permission.fix.core.intf.handler.PermissionTaskListener
import wallet.WalletManager
import wallet.WalletMgr
import app.activity.tracker.ActiveTimeStats
import app.activity.tracker.ActiveTimeTracker
import app.activity.tracker.DrinkCupStats
import app.activity.tracker.DrinkCupTracker
import app.activity.tracker.StepCountTracker
import app.activity.tracker.StepStats
import app.drink.settings.DrinkSettings
import app.drink.settings.DrinkSettingsImpl
import app.steps.counter.StepCounterImpl
import app.steps.counter.StepCounterManager
import j.p.a.f.profile.ProfileSettings
import j.p.a.f.profile.ProfileSettingsImpl
import j.p.a.f.rating.RatingManager
import app.workout.player.ActionPlayer
import app.workout.player.ActionPlayerImpl
import j.p.a.f.statistics.StatisticsManager
import j.p.a.f.statistics.StatisticsManagerImpl
import j.p.a.f.sleep.SleepRecordBoxStore
import j.p.a.f.sleep.SleepRecordRepository
import app.health.yesterday.YesterdayDataHelper
import app.health.reminder.HealthEntryManager
import app.health.reminder.HealthEntryService
import app.health.yesterday.YesterdayDataService
import app.step.core.module.level.LevelBoxStore
import app.step.core.module.level.LevelStore
import j.p.a.f.rating.RatingManagerImpl
import j.p.a.f.settings.PreferenceSettings
import j.p.a.f.settings.SettingsManager
import com.bramerel.app.core.config.RemoteUnlockConfig
import com.bramerel.app.core.config.UnlockConfig

/**
 * The app's one registry: each interface maps to its implementation, and createInstance hands out
 * one shared instance of it.
 */
class MyFactory private constructor() : CMFactory() {

    /**
     * Runs once, while sInstance is built in the companion, so the map is complete before any
     * caller can reach the factory. No interface appears twice as a key in this list.
     */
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
        register(IAlertMgr::class.java, AlertMgr::class.java)
        register(ISceneMgr::class.java, SceneMgr::class.java)
        // Key and implementation are the same class here, the only such entry, so LockAdManager is
        // registered as its own implementation.
        register(LockAdManager::class.java, LockAdManager::class.java)
        register(IMediationMgr::class.java, MediationMgr::class.java)
        register(IHotListMgr::class.java, HotListMgr::class.java)
        // the permission-fix module's entries (CMPermissionFactory's), one instance slot per class
        register(IAutoTaskMgr::class.java, AutoTaskManager::class.java)
        register(AccessibilityHandler::class.java, AccessibilityHandlerImpl::class.java)
        register(PermissionStateHandler::class.java, PermissionStateHandlerImpl::class.java)
        // Written straight into the map rather than through register because it pairs two
        // implementation classes with one interface; arrayOfNulls(2) matches the two classes as
        // register's arrayOfNulls(1) matches its one. Skipping register also skips its type bound,
        // so the compiler does not check that PermissionStateImplA and PermissionStateImplB
        // implement PermissionTaskHolder.
        mCMFactoryInterfaceMap[PermissionTaskHolder::class.java] = CMFactoryImplementMap(
            arrayOf(PermissionStateImplA::class.java, PermissionStateImplB::class.java), arrayOfNulls(2))
        register(PermissionTaskListener::class.java, PermissionTaskListenerImpl::class.java)
        register(WalletMgr::class.java, WalletManager::class.java)
        register(JokeStore::class.java, JokeStorage::class.java)
        register(JokeController::class.java, JokeLoader::class.java)
        register(VideoManager::class.java, VideoListManager::class.java)
        register(AdController::class.java, AdManager::class.java)
        register(AdConfigMgr::class.java, AdConfig::class.java)
        register(PageTypeService::class.java, PageTypeManager::class.java)
        register(StepStats::class.java, StepCountTracker::class.java)
        register(ActiveTimeStats::class.java, ActiveTimeTracker::class.java)
        register(DrinkCupStats::class.java, DrinkCupTracker::class.java)
        register(StepCounterManager::class.java, StepCounterImpl::class.java)
        register(DrinkSettings::class.java, DrinkSettingsImpl::class.java)
        register(ProfileSettings::class.java, ProfileSettingsImpl::class.java)
        register(SettingsManager::class.java, PreferenceSettings::class.java)
        register(RatingManager::class.java, RatingManagerImpl::class.java)
        register(LevelStore::class.java, LevelBoxStore::class.java)
        register(YesterdayDataService::class.java, YesterdayDataHelper::class.java)
        register(HealthEntryService::class.java, HealthEntryManager::class.java)
        register(SleepRecordRepository::class.java, SleepRecordBoxStore::class.java)
        register(StatisticsManager::class.java, StatisticsManagerImpl::class.java)
        register(ActionPlayer::class.java, ActionPlayerImpl::class.java)
        register(UnlockConfig::class.java, RemoteUnlockConfig::class.java)
    }

    /**
     * The bound T : ICMObj and Class<out T> make the compiler reject a pair where the
     * implementation is not a subtype of the interface or the interface is not an ICMObj. Each
     * call stores a new entry holding a one-element class array and a one-element null array, the
     * empty slot for the single implementation.
     */
    private fun <T : ICMObj> register(interfaceClass: Class<T>, implementClass: Class<out T>) {
        mCMFactoryInterfaceMap[interfaceClass] = CMFactoryImplementMap(arrayOf(implementClass), arrayOfNulls(1))
    }

    /**
     * Stores into the companion's static field, not into this instance, so calling it on sInstance
     * makes the Application visible to every caller of application and getApplication. It must run
     * before either is read; until then the lateinit field is unset and reading it throws
     * UninitializedPropertyAccessException. A second call replaces the stored Application.
     */
    fun setApplication(application: Application) {
        app = application
    }

    companion object {
        /**
         * lateinit because the Application is only known after the factory exists; setApplication
         * fills it.
         */
        private lateinit var app: Application

        @JvmField
        val sInstance = MyFactory()

        @JvmStatic
        fun getInstance() = sInstance

        @JvmStatic
        fun getSharedInstance() = sInstance

        /**
         * The getter is renamed to application on the JVM because its default name getApplication
         * would clash with the function below in the companion; from Java it is reached as
         * MyFactory.Companion.application().
         */
        @get:JvmName("application")
        val application: Application get() = app

        /**
         * Static entry point for Java; like the property it reads the lateinit field and throws if
         * setApplication has not run yet.
         */
        @JvmStatic
        fun getApplication(): Application = app
    }
}
