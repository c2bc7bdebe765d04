/*
 * Joke loading listener whose empty defaults let subclasses override only the events they need.
 */
package app.joke

import cm.belrito.bean.JokeBean

open class JokeCallback {
    open fun onFailed() {}
    open fun onLoadedMore(beans: MutableList<JokeBean>) {}
    open fun onRefreshed(beans: MutableList<JokeBean>) {}
}
