/*
 * Acts as the app's object factory: it maps each manager or store interface to the class that
 * implements it, in the map inherited from CMFactory. One shared instance is created by the
 * companion object, and its application must be assigned before anything reads it, directly or
 * through the companion.
 */
package app.elder.news

import android.app.Application
import app.elder.news.account.AccountManager
import app.elder.news.account.AccountStore
import app.ad.display.AdController
import app.ad.display.AdManager
import app.event.observer.NotifyObserver
import app.event.observer.RefreshManager
import app.idiom.quiz.IdiomQuizManager
import app.idiom.quiz.IdiomQuizPresenter
import app.popularity.PopularityManager
import app.popularity.PopularityPresenter
import app.elder.reading.PowerPresenter
import app.elder.reading.PowerState
import app.elder.reading.RankingPresenter
import app.elder.reading.RankingState
import app.scene.ISceneConfigMgr
import app.scene.SceneConfigMgr
import app.settings.SettingsRepository
import app.settings.SettingsStore
import app.user.store.UserInfoStore
import app.user.store.UserInfoStoreImpl
import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj
import com.alvaza.chatroom.app.core.config.ISceneConfig
import com.alvaza.chatroom.app.core.config.SceneConfig
import java.util.Arrays
import java.util.HashMap

class AppFactory : CMFactory() {
    /**
     * Reading it, directly or through the companion's application, before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    init {
        // The map must exist before the registerInterface calls below, which write into it.
        mCMFactoryInterfaceMap = HashMap()
        registerInterface(ISceneConfigMgr::class.java, SceneConfigMgr::class.java)
        registerInterface(ISceneConfig::class.java, SceneConfig::class.java)
        registerInterface(SettingsStore::class.java, SettingsRepository::class.java)
        registerInterface(IdiomQuizManager::class.java, IdiomQuizPresenter::class.java)
        registerInterface(PowerState::class.java, PowerPresenter::class.java)
        registerInterface(RankingState::class.java, RankingPresenter::class.java)
        registerInterface(PopularityManager::class.java, PopularityPresenter::class.java)
        registerInterface(UserInfoStore::class.java, UserInfoStoreImpl::class.java)
        registerInterface(AccountManager::class.java, AccountStore::class.java)
        registerInterface(AdController::class.java, AdManager::class.java)
        registerInterface(RefreshManager::class.java, NotifyObserver::class.java)
    }

    @SafeVarargs
    private fun <T : ICMObj> registerInterface(interfaceClass: Class<T>, vararg implementClasses: Class<out T>) {
        val implementObjs = arrayOfNulls<ICMObj>(implementClasses.size)
        Arrays.fill(implementObjs, null)
        mCMFactoryInterfaceMap[interfaceClass] =
            CMFactoryImplementMap(arrayOf<Class<*>>(*implementClasses), implementObjs)
    }

    companion object {
        /**
         * Created when the companion is first used; instance and application both go through this
         * single object, and JvmStatic lets Java call getInstance() statically.
         */
        val sharedInstance: AppFactory = AppFactory()

        @JvmStatic
        val instance: AppFactory get() = sharedInstance
        val application: Application get() = sharedInstance.application
    }
}
