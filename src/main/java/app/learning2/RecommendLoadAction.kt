/*
 * Retry action for the recommend list's state view: it asks LearningController to load more
 * tagCynicalQuotes items.
 */
package app.learning2

import app.learning.LearningController
import cm.belrito.core.MyFactory

val RecommendLoadAction: () -> Unit = {
    fetchDjtData()
}

private fun fetchDjtData() {
    MyFactory.sInstance
        .createInstance(LearningController::class.java)
        .loadMore(LearningController.tagCynicalQuotes)
}
