/*
 * Sets up the app process by handing the Application to the library factories, registering their
 * JSON factories, opening the box store and setting network hosts, all before `super.onCreate`
 * runs. In the main process only, it then starts the tool, splash, startup, session and task
 * managers, wires callbacks into the settings and scene libraries, and starts a foreground
 * keep-alive service. `loadConfig` later pushes the fetched config into the cloud config and
 * settings and initializes the task manager again. The static `instance` is shared with the
 * activities.
 */
package cm.belrito

import android.content.BroadcastReceiver
import android.content.Context
import app.common.Constants
import app.common.core.cloud.ICloudConfig
import app.common.core.session.SessionMgr
import app.common.core.startup.IStartupMgr
import app.common.core.task.api.ITaskMgr
import app.common.service.notify.AliveNotification
import app.core.util.PermissionPolicyHelper
import app.core.util.getString2
import app.step.core.data.BoxStoreProvider
import cm.lib.CMLibFactory
import cm.lib.utils.UtilsAlive
import cm.lib.utils.UtilsJson
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.UtilsSystem
import cm.belrito.core.MyFactory
import cm.logic.CMLogicFactory
import cm.logic.core.config.`in`.IConfigMgr
import cm.logic.core.splash.ISplashMgr
import cm.logic.tool.CMApplication
import cm.logic.utils.CMInitConfig
import cm.logic.utils.ToastUtils
import cm.logic.utils.UtilsLogic
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import lib.common.sdk.CommonSdk
import lib.common.sdk.factory.CommonFactory
import lib.scene.base.sdk.net.NetConfig
import lib.scene.trigger.SceneTrigger
import lib.setting.sdk.SettingManager
import lib.setting.sdk.factory.SettingFactory
import lib.tool.sdk.core.ToolFactory
import lib.tool.sdk.core.init.ToolInit
import lib.tool.sdk.core.mgr.IToolMgr
import lib.weather.sdk.core.WeatherFactory
import lib.weather.sdk.core.api.WeatherApi
import java.text.MessageFormat

class HApplication : CMApplication() {

    companion object {
        /**
         * Assigned as the first step of `onCreate`; reading it before that throws
         * `UninitializedPropertyAccessException`.
         */
        @JvmStatic
        lateinit var instance: HApplication
            private set

        /**
         * Runs once, when the companion is first loaded, so every `SmartRefreshLayout` created
         * later gets a classic header with a white primary color and a classic footer whose
         * drawable size is 20.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(android.R.color.white)
                ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context).setDrawableSize(20F)
            }
        }
    }

    override fun onCreate() {
        // Every step up to `super.onCreate` runs in every process, so factories, the box store and
        // hosts are ready before the base class initializes.
        instance = this
        WeatherFactory.setApplication(this)
        UtilsJson.addFactory(WeatherFactory.getInstance())
        SettingFactory.setApplication(this)
        UtilsJson.addFactory(SettingFactory.getInstance())
        MyFactory.getInstance().setApplication(this)
        BoxStoreProvider.open(this)
        UtilsJson.addFactory(MyFactory.getInstance())
        CommonFactory.setApplication(this)
        CMLibFactory.setApplication(this)
        NetConfig.init("news.sample-host.example", this)
        SceneTrigger.init(this)
        WeatherApi.weatherUrl =
            "http://api1.sample-host.example/api/v7/weather/cy/com.alvaza.tianqi.weather"
        SettingManager.setHost("news.sample-host.example")
        super.onCreate()
        // Everything below runs only in the main process, so secondary processes skip managers,
        // sessions and the keep-alive service.
        if (UtilsSystem.isMainProcess(this)) {
            CommonSdk.init()
            ToolInit.init(this)
            ToolFactory.getInstance().createInstance(IToolMgr::class.java).register(this, "weather")
            val splashMgr = CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java)
            splashMgr.init(5000L)
            splashMgr.customActivityList = arrayListOf()
            MyFactory.sInstance.createInstance(IStartupMgr::class.java).init(this)
            initScene()
            SessionMgr.start()
            // `loadConfig` calls this too, so the task manager's `init` can run more than once.
            initTaskService()
            SettingManager.setPermissionRequester { activity, block ->
                PermissionPolicyHelper.helper.requestPermissions(activity, Constants.VALUE_STORAGE_PERMISSIONS, block)
            }
            SettingManager.setInfoProvider(AboutInfoProvider())
            SceneTrigger.setCallback(SceneConfigCallback())
            startAliveService()
        }
    }

    override fun requestAd() {
    }

    override fun getInitConfig(): CMInitConfig {
        return CMInitConfig(false, "api1.sample-host.example", "YOUR_APP_SECRET", "GDT", "campaign_1", "word_c1", false)
    }

    /**
     * A null config leaves everything unchanged; otherwise settings are enabled unless the parsed
     * cloud config reports itself closed.
     */
    override fun loadConfig(isRemote: Boolean) {
        val config = CMLogicFactory.getInstance().createInstance(IConfigMgr::class.java).config
        if (config != null) {
            val cloudConfig = MyFactory.getInstance().createInstance(ICloudConfig::class.java)
            cloudConfig.init()
            cloudConfig.parseConfig(config)
            SettingManager.isEnabled = !cloudConfig.isClosed()
            SettingManager.updateConfig(config)
            initTaskService()
        }
    }

    private class SceneConfigCallback : SceneTrigger.Callback {
        /**
         * Falls back to 30 * 60 * 1000 = 1,800,000 ms (30 minutes) when the type has no scene
         * config or its interval is null.
         */
        override fun getInterval(type: String): Long? =
            MyFactory.getInstance().createInstance(ICloudConfig::class.java).getSceneConfig(type)?.getInterval()
                ?: 30 * 60 * 1000L

        override fun getSceneList(): List<String> =
            MyFactory.getInstance().createInstance(ICloudConfig::class.java).sceneList
    }

    /**
     * Returns fixed values that the settings library shows on its about screen.
     */
    private class AboutInfoProvider : SettingManager.InfoProvider {
        override fun getVersionName(): String = "1.0.23"

        override fun getTitle(): String = getString2(R.string.photo_title)

        override fun showDebugInfo() {
            // Placeholders {0} to {4} take the five arguments in order, and only the device id is
            // read at call time, from MMKV.
            ToastUtils.show(
                MessageFormat.format(
                    """
                app:{0}
                vesionCode:{1}
                versionName:{2}
                applicationId:{3}
                deviceId:{4}
            """.trimIndent(),
                    "word_c1GDTCampaign_1_release",
                    23,
                    "1.0.23",
                    "com.reading.news.elder",
                    UtilsMMkv.getString("device_id")
                )
            )
        }

        override fun getChannel(): String = "word_c1"

        override fun getPrivacyUrl(): String = "https://h5.sample-host.example/h5/Privacy/apsj/dazi_privacy_C1.html"

        override fun getUiStyle(): String = "UI_3"

        override fun getUserAgreementUrl(): String = "https://h5.sample-host.example/h5/User/apsj/dazi_use_C1.html"
    }

    /**
     * Any exception from unregistering, such as a receiver that was never registered, is printed
     * and swallowed rather than crashing the caller.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver) {
        try {
            super.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initScene() {
    }

    fun initTaskService() {
        MyFactory.sInstance.createInstance(ITaskMgr::class.java).init()
    }

    fun startAliveService() {
        UtilsAlive.startForegroundService(this, 2000L, AliveNotification.create(), true)
    }

    /**
     * Local logging is switched off here, before `onCreate` runs.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        UtilsLogic.setIsLocalLogOn(this, false)
    }
}
