/*
 * Pull-to-refresh handler for the recommend list: each pull asks LearningController to load more
 * tagCynicalQuotes items.
 */
package app.learning2

import app.learning.LearningController
import cm.belrito.core.MyFactory
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

val RefreshListener = OnRefreshListener {
    MyFactory.sInstance
        .createInstance(LearningController::class.java)
        .loadMore(LearningController.tagCynicalQuotes)
}
