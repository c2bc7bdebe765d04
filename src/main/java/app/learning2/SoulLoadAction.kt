/*
 * Retry action for the soul pager's state view: it asks LearningController to load more
 * tagSoulQuotes items.
 */
package app.learning2

import app.learning.LearningController
import cm.belrito.core.MyFactory

val SoulLoadAction: () -> Unit = {
    fetchRsylData()
}

private fun fetchRsylData() {
    MyFactory.sInstance
        .createInstance(LearningController::class.java)
        .loadMore(LearningController.tagSoulQuotes)
}
