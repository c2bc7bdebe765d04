/*
 * Receives each loaded page of learning items, or a signal that loading failed.
 */
package app.learning

import cm.belrito.bean.LearningBean

interface LearningCallback {
    fun onLearningLoaded(items: MutableList<LearningBean>)
    fun error()
}
