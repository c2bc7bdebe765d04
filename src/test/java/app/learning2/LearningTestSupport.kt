package app.learning2

import app.learning.LearningController
import app.ranking.ServerSupport
import cm.belrito.core.MyFactory
import cm.lib.core.im.CMFactory

/** Runs the main looper until cond holds (the HTTP reply comes from a background thread). */
fun waitUntil(cond: () -> Boolean) = ServerSupport.waitFor(cond)

/** The content server up, and a new LearningPresenter in the registry, as a new app process has. */
fun startLearning() {
    ServerSupport.startServer()
    val field = CMFactory::class.java.getDeclaredField("mCMFactoryInterfaceMap").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    val map = field.get(MyFactory.sInstance) as Map<Class<*>, CMFactory.CMFactoryImplementMap>
    map.getValue(LearningController::class.java).mObjs[0] = null
}
