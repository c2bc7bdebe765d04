/*
 * Wraps a no-argument lambda as a Runnable; run just invokes it.
 */
package com.bramerel.app.main.make

class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
