/*
 * Keeps receiver lambdas in lists keyed by event name. post calls each receiver registered under
 * that name with the value. A lifecycle observer removes a receiver when its owner reaches
 * ON_DESTROY.
 */
package cm.belrito.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Events by name; a receiver is dropped when its owner is destroyed.
 */
class Bus private constructor() {
    private val receivers = mutableMapOf<String, MutableList<(Any?) -> Unit>>()

    fun register(owner: LifecycleOwner, event: String, receiver: (Any?) -> Unit) {
        receivers.getOrPut(event) { mutableListOf() }.add(receiver)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, e ->
            if (e == Lifecycle.Event.ON_DESTROY) receivers[event]?.remove(receiver)
        })
    }

    fun post(event: String, value: Any?) {
        // Iterates over a copy, so receivers can be added or removed during dispatch. An event
        // with no receivers does nothing.
        receivers[event]?.toList()?.forEach { it(value) }
    }

    companion object {
        val instance = Bus()
    }
}
