/*
 * Callbacks for filter load results and for filter changes.
 */
package app.filter.manager

interface FilterObserver {
    fun onFilterLoaded(result:Boolean)
    fun onFilterChanged()
}
