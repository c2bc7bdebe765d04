package app.learning2

import app.learning.LearningController
import app.factory.MyFactory
import j.n.b.a.f.b

/**
 * Pull-to-refresh handler. It appends "djt" results rather than clearing the list.
 */
val RefreshListener = b {
    MyFactory.sInstance
        .createInstance(LearningController::class.java)
        .loadMore("djt")
}
