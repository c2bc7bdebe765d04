/*
 * Change callback with no payload; onChanged does nothing unless overridden.
 */
package app.event.observer

interface ChangeListener {
    fun onChanged() {

    }
}
