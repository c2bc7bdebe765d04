/*
 * Called by LevelObserver after a new font level has been saved.
 */
package app.level

interface ReadyListener {
    fun onReady()
}
