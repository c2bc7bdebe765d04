/*
 * No-op FilterObserver, so subclasses override only the callbacks they need.
 */
package app.filter.manager

open class EmptyFilterObserver :  FilterObserver {
    override fun onFilterLoaded(result: Boolean) {
    }

    override fun onFilterChanged() {
    }
}
