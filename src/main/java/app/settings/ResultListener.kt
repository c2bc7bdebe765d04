/*
 * Receives the feedback verdict. The default body does nothing, so implementers override it only
 * if they need the result.
 */
package app.settings

interface ResultListener {
    fun onResult(success: Boolean) {}
}
