/*
 * Sealed event type whose only subtype here is the Idle singleton.
 */
package app.core.util

sealed class Event {
    object Idle : Event()
}
