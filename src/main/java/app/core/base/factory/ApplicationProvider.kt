package app.core.base.factory

import android.app.Application
import cm.belrito.core.MyFactory

/** The application, as the app's one registry holds it. */
object ApplicationProvider {
    @JvmStatic
    fun getApplication(): Application = MyFactory.application

    @JvmStatic
    fun getInstance(): MyFactory = MyFactory.sInstance

    @JvmStatic
    fun getSharedInstance(): MyFactory = MyFactory.sInstance
}
