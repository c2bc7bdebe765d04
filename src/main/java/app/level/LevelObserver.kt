/*
 * Saves the chosen font level through FontManager, then calls onReady on the registered
 * ReadyListener observers.
 */
package app.level

import app.core.util.FontLevel
import app.core.util.FontManager
import cm.lib.core.im.CMObserver

class LevelObserver : CMObserver<ReadyListener>(), LevelManager {
    override fun onLevel(level: FontLevel) {
        FontManager.saveFontLevel(level)
        notifyListener { it.onReady() }
    }
}
