package app.learning2

import android.os.Looper
import app.learning.LearningController
import cm.belrito.core.MyFactory
import cm.lib.core.im.CMFactory
import contentserver.ContentServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until cond holds (the HTTP reply comes from a background thread). */
fun waitUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(20)
    }
    assertTrue("timed out", cond())
}

/** The content server up, and a new LearningPresenter in the registry, as a new app process has. */
fun startLearning() {
    ContentServer.start(18731)
    val field = CMFactory::class.java.getDeclaredField("mCMFactoryInterfaceMap").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    val map = field.get(MyFactory.sInstance) as Map<Class<*>, CMFactory.CMFactoryImplementMap>
    map.getValue(LearningController::class.java).mObjs[0] = null
}
